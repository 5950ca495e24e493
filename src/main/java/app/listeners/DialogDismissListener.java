/*
 * Closes the AlertDialog it was built with when clicked, and the integer kind picks the variant.
 * Most kinds only dismiss. Kinds 1 and 7 cancel instead, so any cancel listener on the dialog also
 * runs, and kind 7 then ends the process. Any kind above 10, or a negative one, dismisses and then
 * empties the selected beds in AppSettings before reloading the bed cache.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;

import alarm.cache.AlarmCache;
import alarm.cache.AppSettings;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;
    public DialogDismissListener(AlertDialog dialog, int type) { this.kind = type; this.dialog = dialog; }

    @Override public final void onClick(View v) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.cancel();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            case 7:
                dialog.cancel();
                // Terminates the VM right after cancel(), so nothing later queued on the main
                // thread gets to run.
                System.exit(0);
                break;
            case 8:
                dialog.dismiss();
                break;
            case 9:
                dialog.dismiss();
                break;
            case 10:
                dialog.dismiss();
                break;
            default:
                onClickDefault(v);
                break;
        }
    }

    /**
     * The selection is emptied before loadBeds so the reload already sees no selected beds.
     */
    private final void onClickDefault(View v) {
        dialog.dismiss();
        AppSettings.instance.setSelectedBeds(new ArrayList<>());
        AlarmCache.getInstance().loadBeds();
    }
}
