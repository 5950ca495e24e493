package alarm.ui.bed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.ui.base.SecureAlertDialog;

import util.ScreenMetrics;

/**
 * Click handler for alarm-card views: action 0 is a tap on the title, 1 expands the wave, anything
 * else collapses it.
 */
public final class AlarmViewClickListener implements View.OnClickListener {
    public final int action;
    public final AlarmDetailViewHolder holder;

    public AlarmViewClickListener(AlarmDetailViewHolder alarmDetailViewHolder, int i) {
        this.action = i;
        this.holder = alarmDetailViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AlarmDetailViewHolder alarmDetailViewHolder = this.holder;
                // Show the full alarm text in a dialog only when it does not fit on screen
                if (alarmDetailViewHolder.titleText.getPaint().measureText(alarmDetailViewHolder.titleText.getText().toString()) > ScreenMetrics.getInstance().screenWidth - Math.round(16.0f * ScreenMetrics.getInstance().density)) {
                    View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_notification_one_button, null);
                    SecureAlertDialog secureDialog = new SecureAlertDialog(view.getContext());
                    secureDialog.setView(inflate);
                    ((TextView) inflate.findViewById(R.id.tv_notification_prompt_text)).setText(alarmDetailViewHolder.gradeAlarm.getAlarm().getText());
                    inflate.findViewById(R.id.btn_cancel).setOnClickListener(v -> secureDialog.dismiss());
                    secureDialog.show();
                    return;
                }
                return;
            case 1:
                AlarmDetailViewHolder alarmDetailViewHolder2 = this.holder;
                // Expanding acts only on a collapsed wave, so repeat taps do nothing.
                if (alarmDetailViewHolder2.waveView.getVisibility() == View.GONE) {
                    alarmDetailViewHolder2.waveView.setVisibility(View.VISIBLE);
                    alarmDetailViewHolder2.arrowImage.setVisibility(View.GONE);
                    alarmDetailViewHolder2.closeImage.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                AlarmDetailViewHolder alarmDetailViewHolder3 = this.holder;
                // Collapsing acts only on a shown wave.
                if (alarmDetailViewHolder3.waveView.getVisibility() == View.VISIBLE) {
                    alarmDetailViewHolder3.waveView.setVisibility(View.GONE);
                    alarmDetailViewHolder3.arrowImage.setVisibility(View.VISIBLE);
                    alarmDetailViewHolder3.closeImage.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
