/*
 * Handles taps on an alarm card's title and wave toggles. Action 0 shows the full alarm text in a
 * one-button dialog when the text is too wide, 1 expands the wave, and any other value collapses
 * it. Expanding and collapsing swap the arrow and close images so only the one matching the wave
 * state is visible.
 */
package alarm.ui.bed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.ui.base.SecureAlertDialog;

import util.ScreenMetrics;

public final class AlarmViewClickListener implements View.OnClickListener {
    /**
     * MultiViewAdapter uses 0 for the title, 1 for the arrow image and 2 for the close image.
     */
    public final int action;
    public final AlarmDetailViewHolder holder;

    public AlarmViewClickListener(AlarmDetailViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Show the full alarm text in a dialog only when it does not fit on screen
                if (holder.titleText.getPaint().measureText(holder.titleText.getText().toString()) > ScreenMetrics.getInstance().screenWidth - Math.round(16.0f * ScreenMetrics.getInstance().density)) {
                    View dialogView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_notification_one_button, null);
                    SecureAlertDialog secureDialog = new SecureAlertDialog(view.getContext());
                    secureDialog.setView(dialogView);
                    ((TextView) dialogView.findViewById(R.id.tv_notification_prompt_text)).setText(holder.gradeAlarm.getAlarm().getText());
                    // The dialog's one button only dismisses it.
                    dialogView.findViewById(R.id.btn_cancel).setOnClickListener(v -> secureDialog.dismiss());
                    secureDialog.show();
                    return;
                }
                return;
            case 1:
                // Expanding acts only on a collapsed wave, so repeat taps do nothing.
                if (holder.waveView.getVisibility() == View.GONE) {
                    holder.waveView.setVisibility(View.VISIBLE);
                    holder.arrowImage.setVisibility(View.GONE);
                    holder.closeImage.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                // Collapsing acts only on a shown wave.
                if (holder.waveView.getVisibility() == View.VISIBLE) {
                    holder.waveView.setVisibility(View.GONE);
                    holder.arrowImage.setVisibility(View.VISIBLE);
                    holder.closeImage.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
