/*
 * Static one-line wrappers around newer platform APIs: the ring stream's minimum volume, a media
 * session RemoteUserInfo, clearing a BottomAppBar's outline shadow colours and building
 * PrecomputedText parameters. Keeping each call in its own method lets callers put it behind an
 * API level check.
 */
package app.listeners;

import android.media.AudioManager;
import android.media.session.MediaSessionManager;
import android.text.PrecomputedText;
import android.text.TextPaint;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class SystemApiHelper {
    public static int getMinRingVolume(AudioManager a) { return a.getStreamMinVolume(AudioManager.STREAM_RING); }
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(String p, int n, int m) { return new MediaSessionManager.RemoteUserInfo(p, n, m); }
    /**
     * Colour 0 is fully transparent ARGB, which removes the tint from the outline shadow.
     */
    public static void clearOutlineSpotShadow(BottomAppBar a) { a.setOutlineSpotShadowColor(0); }
    public static void clearOutlineAmbientShadow(BottomAppBar a) { a.setOutlineAmbientShadowColor(0); }
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint p) { return new PrecomputedText.Params.Builder(p); }
    public static void buildParams(PrecomputedText.Params.Builder a) { a.build(); }
}
