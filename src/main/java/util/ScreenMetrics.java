package util;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * The screen's measures, read from the display metrics by init: density, width in pixels, dpi,
 * and the size of one millimetre in pixels (columnWidth across, rowHeight down) for the wave grid.
 */
public final class ScreenMetrics {
    private static final ScreenMetrics INSTANCE = new ScreenMetrics();

    public float density;
    public int screenWidth;
    public float xdpi;
    public float ydpi;
    public float columnWidth;
    public float rowHeight;

    public static ScreenMetrics getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        screenWidth = dm.widthPixels;
        xdpi = dm.xdpi;
        ydpi = dm.ydpi;
        columnWidth = xdpi / 25.4f;
        rowHeight = ydpi / 25.4f;
    }

    private boolean listening;

    /**
     * Measures the activity's screen now and again whenever the configuration changes; the one
     * listener sits on the application, so no activity is held after it ends.
     */
    public void registerListener(Activity activity) {
        init(activity);
        if (listening) {
            return;
        }
        listening = true;
        final Context app = activity.getApplicationContext();
        app.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                init(app);
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
