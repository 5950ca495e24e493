/*
 * Handles the two rows of StatusDialog: action 0 is the network row and any other action is the
 * busy-mode row, as StatusDialog wires them. Both branches reach the AlarmFragment and the dialog
 * through the dialog's listener, cast to NotificationRegistry. Both then dismiss the dialog and
 * point the arrow down. Nothing happens when no listener was set.
 */
package alarm.current;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.listeners.DialogDismissListener;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;

import alarm.ui.bed.DialogButtonClickListener;

import support.NotificationRegistry;

public final class ButtonClickListener implements View.OnClickListener {

    public final StatusDialog owner;
    public final int action;

    public ButtonClickListener(StatusDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            // Network row: when busy mode is on, it sends the busy-mode command and selects the
            // first tab before closing the dialog; otherwise it only closes it.
            case 0: {
                StatusListener listener = owner.listener;
                if (listener != null) {
                    // The cast assumes the listener is a NotificationRegistry whose host is an
                    // AlarmFragment, as AlarmFragment sets it; any other StatusListener throws
                    // ClassCastException here.
                    NotificationRegistry holder = (NotificationRegistry) listener;
                    AlarmFragment fragment = (AlarmFragment) holder.host;
                    if (fragment.currentAlarmFragment.isBusyMode()) {
                        fragment.currentAlarmFragment.sendBusyModeCommand();
                        // Tab 0 is the current-alarm page, matching pages[0] and PAGE_TITLES[0].
                        fragment.tabLayout.getTabAt(0).select();
                    }
                    ((StatusDialog) holder.dialog).dismiss();
                    fragment.imgViewArrow.setImageResource(R.mipmap.arrow_line_down);
                }
                break;
            }
            default: {
                StatusListener listener = owner.listener;
                if (listener != null) {
                    NotificationRegistry holder = (NotificationRegistry) listener;
                    AlarmFragment fragment = (AlarmFragment) holder.host;
                    CurrentAlarmFragment currentAlarmFragment = fragment.currentAlarmFragment;
                    // Busy-mode row with busy mode off builds a yes/no prompt from dialog_prompt,
                    // with text chosen by isFDA. No dismisses the prompt, and yes hands the
                    // fragment and the prompt to DialogButtonClickListener with action 3. With
                    // busy mode already on, the row only closes the status dialog.
                    if (!currentAlarmFragment.isBusyMode()) {
                        View dialogView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_prompt,
                                null);

                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                        builder.setView(dialogView);
                        AlertDialog dialog = builder.create();
                        TextView cancelButton = dialogView.findViewById(R.id.btn_cancel);
                        cancelButton.setText(R.string.no);
                        TextView okButton = dialogView.findViewById(R.id.btn_ok);
                        okButton.setText(R.string.yes);
                        TextView promptTextView = dialogView.findViewById(R.id.tv_prompt);
                        // Multi-line, so a long prompt wraps instead of being cut to one line.
                        promptTextView.setSingleLine(false);
                        promptTextView.setText(AlarmGuardApp.getInstance().isFDA() ? R.string.busy_mode_prompt_fda : R.string.busy_mode_prompt);
                        cancelButton.setOnClickListener(new DialogDismissListener(dialog,9));
                        okButton.setOnClickListener(new DialogButtonClickListener(fragment,dialog,3));
                        android.support.v4.media.session.ToastUtil.showDialog(dialog);
                    }
                    ((StatusDialog) holder.dialog).dismiss();
                    fragment.imgViewArrow.setImageResource(R.mipmap.arrow_line_down);

                }
                break;
            }
        }
    }
}
