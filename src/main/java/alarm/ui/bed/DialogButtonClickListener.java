/*
 * One click listener class serving five actions chosen by actionType. owner and target are cast to
 * whatever that action needs: a dialog and callback, a sort adapter and row holder, a dialog and
 * fragment, or an activity and dialog. The first constructor stores the dialog as owner and the
 * second stores the arguments as given, so a mismatched pair fails with ClassCastException on
 * click.
 */
package alarm.ui.bed;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.View;

import alarm.cache.AlarmCache;
import alarm.cache.AppSettings;
import alarm.current.AlarmFragment;
import app.alarm.sync.AuditLogger;

import com.wellania.alarmguard.ui.base.SecureAlertDialog;
import com.wellania.alarmguard.ui.bed.BedManagerActivity;

public final class DialogButtonClickListener
        implements View.OnClickListener {
    public final int actionType;
    public final Object owner;
    public final Object target;

    @Override
    public void onClick(View view) {
        switch (actionType) {
            // Runs the callback first and dismisses the dialog afterwards.
            case 0: {
                ActionCallback callback = (ActionCallback) target;
                callback.call();
                ((AlertDialog) owner).dismiss();
                return;
            }
            case 1: {
                SortParamAdapter adapter = (SortParamAdapter) owner;
                // Rows are removed only while the adapter's dragMode is 2; otherwise the click
                // does nothing.
                if (adapter.dragMode == 2) {
                    try {
                        int position = ((ParamSortHolder) target).getAdapterPosition();
                        adapter.items.remove(position);
                        // A single-row removal notice is sent, and then the whole list is
                        // refreshed.
                        adapter.notifyItemRangeRemoved(position, 1);
                        adapter.notifyDataSetChanged();

                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            case 2: {
                BedSortAdapter adapter = (BedSortAdapter) owner;
                try {
                    int position = ((WaveSortHolder) target).getAdapterPosition();
                    adapter.bedItems.remove(position);
                    adapter.notifyItemRangeRemoved(position, 1);
                    adapter.notifyDataSetChanged();

                } catch (Exception ignored) {
                }
                return;
            }
            // Dismisses the dialog, sends busy mode 1, records when it was sent and switches to
            // the first tab. elapsedRealtime counts milliseconds since boot, so the stored time
            // compares only with values read in the same boot.
            case 3:
                ((AlertDialog) owner).dismiss();
                AlarmFragment fragment = (AlarmFragment) target;
                fragment.currentAlarmFragment.commandSender.sendBusyMode(1);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                AppSettings.instance.preferences.putLong("QueryBusyModeTime", elapsedRealtime);
                fragment.tabLayout.getTabAt(0).select();
                return;
            // Any other actionType, such as 4, saves the bed selection, logs it, closes the dialog
            // and finishes the bed manager without prompting.
            default:
                AlarmCache.getInstance().saveBeds();
                AuditLogger.INSTANCE.logBedSelection();
                ((SecureAlertDialog) target).dismiss();
                BedManagerActivity.finishWithoutPrompt((BedManagerActivity) owner);
                return;
        }
    }

    /**
     * Note the argument order: the first argument becomes target and the dialog becomes owner.
     */
    public DialogButtonClickListener(Object target, AlertDialog alertDialog, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.owner = alertDialog;
    }

    public DialogButtonClickListener(Object owner, int actionType, Object target) {
        this.actionType = actionType;
        this.owner = owner;
        this.target = target;
    }

}
