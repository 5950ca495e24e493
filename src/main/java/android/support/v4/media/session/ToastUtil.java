/*
 * Wraps single Android calls so callers can show a toast from a string resource or plain text, or
 * display a dialog they have already built.
 */
package android.support.v4.media.session;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Short UI helpers: toasts and showing a prepared dialog.
 */
public final class ToastUtil {

    public static void showToast(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    /**
     * The parameter order differs from showToast: the duration comes first and the text last.
     */
    public static void showMessage(int duration, Context context, String text) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showDialog(Dialog dialog) {
        dialog.show();
    }
}
