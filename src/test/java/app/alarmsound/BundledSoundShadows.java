package app.alarmsound;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device's part for the bundled sounds (src/main/assets/sound, the files SoundPathRegistry
 * lists), named in robolectric.properties so that every run has it, from the Application's start
 * on: Robolectric's MediaPlayer only opens data sources with registered media info, so the bundled
 * sounds are registered with the length their WAV header gives; its SoundPool cannot load from an
 * asset file descriptor, so such a load is recorded under the asset's path and reported loaded on
 * the main looper, as a device's pool reports it.
 */
public final class BundledSoundShadows {
    private BundledSoundShadows() {
    }

    @Implements(MediaPlayer.class)
    public static class Player extends ShadowMediaPlayer {
        @Implementation
        protected void setDataSource(AssetFileDescriptor afd) throws IOException {
            if (getMediaInfo(DataSource.toDataSource(afd)) == null) {
                for (Map.Entry<String, AssetFileDescriptor> sound : bundled().entrySet()) {
                    addMediaInfo(DataSource.toDataSource(sound.getValue()), new MediaInfo(lengthMs(sound.getKey()), 0));
                }
            }
            super.setDataSource(afd);
        }
    }

    @Implements(SoundPool.class)
    public static class Pool extends ShadowSoundPool {
        @RealObject
        SoundPool pool;
        private SoundPool.OnLoadCompleteListener loadListener;

        @Implementation
        protected void setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener listener) {
            super.setOnLoadCompleteListener(listener);
            loadListener = listener;
        }

        @Implementation
        protected int load(AssetFileDescriptor afd, int priority) throws IOException {
            for (Map.Entry<String, AssetFileDescriptor> sound : bundled().entrySet()) {
                if (sound.getValue().getStartOffset() == afd.getStartOffset()) {
                    int id = load(sound.getKey(), priority);
                    if (loadListener != null) {
                        SoundPool.OnLoadCompleteListener listener = loadListener;
                        new Handler(Looper.getMainLooper()).post(() -> listener.onLoadComplete(pool, id, 0));
                    }
                    return id;
                }
            }
            return 0;
        }
    }

    private static Map<String, AssetFileDescriptor> bundled;

    /**
     * The bundled sounds by path, each opened once per run and kept open: closing one needs java.io
     * opened to Robolectric on this JVM. Their places in the APK do not change between tests.
     */
    private static synchronized Map<String, AssetFileDescriptor> bundled() throws IOException {
        if (bundled == null) {
            bundled = new LinkedHashMap<>();
            for (Object path : SoundPathRegistry.INSTANCE.soundFiles) {
                bundled.put((String) path, assets().openFd((String) path));
            }
        }
        return bundled;
    }

    private static AssetManager assets() {
        return RuntimeEnvironment.getApplication().getAssets();
    }

    /** The play time of a PCM WAV asset: its data size over its byte rate. */
    static int lengthMs(String path) throws IOException {
        try (InputStream in = assets().open(path)) {
            byte[] header = new byte[44];
            if (in.read(header) != 44) {
                throw new IOException("short WAV header: " + path);
            }
            return (int) (1000L * le32(header, 40) / le32(header, 28));
        }
    }

    private static long le32(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8 | (b[at + 2] & 0xff) << 16 | (long) (b[at + 3] & 0xff) << 24;
    }
}
