/*
 * Holds the views of one alarm's detail card and acts on that alarm. confirmAlarmAction either
 * passes the alarm to the alarm manager owned by the listener fragment or, for three reserved
 * tags, removes the matching built-in system-check alarm from the shared cache itself.
 * showPromptDialog builds a yes/no dialog whose OK button runs a caller-supplied ActionCallback.
 * The constructor sets only the item view, so gradeAlarm, listener and scrollView must be assigned
 * before these methods are called.
 */
package alarm.ui.bed;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import alarm.current.CurrentAlarmFragment;
import app.alarm.sync.AlarmManager2;
import app.alarm.sync.DefaultAlarms;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.GradeAlarm;
import com.wellania.alarmguard.ui.base.FancyButton;
import com.wellania.alarmguard.view.param.HorizonLayoutParamView;
import com.wellania.alarmguard.view.wave.StaticWaveView;

import androidx.recyclerview.widget.RecyclerView;

import params.ParamDataSource;

import app.listeners.DialogDismissListener;

public final class AlarmDetailViewHolder
        extends RecyclerView.ViewHolder {
    public StaticWaveView waveView;
    public Button realTimeButton;
    public Button forwardButton;
    public FancyButton acceptButton;
    public FancyButton confirmButton;
    public TextView remarkText;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public TextView titleText;
    public TextView departText;
    public ImageView closeImage;
    public ImageView arrowImage;
    public ParamDataSource paramDataSource;
    public TextView bedText;
    public TextView nameText;
    /**
     * Set through setOnItemClickListener. confirmAlarmAction casts it to CurrentAlarmFragment, so
     * any other implementation fails with ClassCastException there.
     */
    public AlarmActionListener listener;
    public HorizonLayoutParamView paramView;
    public View waveContainer;
    public TextView alarmTimeText;
    public int alarmCount;
    /**
     * Supplies the context used to inflate and build the prompt dialog.
     */
    public NestedScrollView scrollView;
    /**
     * The alarm shown on this card; its tag decides which confirmation path runs.
     */
    public GradeAlarm gradeAlarm;
    public ImageView iconImage;
    public ViewGroup container;
    public LinearLayout layout;

    public void setOnItemClickListener(AlarmActionListener listener) {
        this.listener = listener;
    }

    /**
     * Confirms the shown alarm. Ordinary tags go through the fragment's AlarmManager2; the three
     * reserved tags are cleared from the cache directly.
     */
    public void confirmAlarmAction() {
        int tag = gradeAlarm.getAlarm().getTag();
        // Any tag outside these three is handed to the manager. For example, tag 268435451 skips
        // this block and reaches the medium branch below.
        if (tag != 268435450 && tag != 268435451 && tag != 268435452) {
            AlarmActionListener alarmActionListener = listener;
            gradeAlarm.getBedInfo();
            Alarm alarm = gradeAlarm.getAlarm();
            int handlerLevel = gradeAlarm.getmAlarmHandlerLevel();
            AlarmManager2 alarmManager = ((CurrentAlarmFragment) alarmActionListener).alarmManager;
            // Action code 3 is sent with the alarm's own handler level; the return keeps the local
            // removal below from also running.
            alarmManager.handleAlarm(alarm, 3, handlerLevel);
            return;
        }
        // Built-in system check alarms are cleared locally
        DefaultAlarms defaultAlarms = DefaultAlarms.instance;
        // Only the three reserved tags reach this point, so the final else branch handles
        // 268435452.
        int tag2 = gradeAlarm.getAlarm().getTag();
        if (tag2 == 268435450) {
            // Status is sent only when removeAlarmAtLevel returns true, so a call that removes
            // nothing sends nothing.
            if (AlarmManager2.instance.cache.removeAlarmAtLevel(defaultAlarms.systemCheckHighAlarm.getAlarm(), 0))
                DefaultAlarms.sendAlarmStatus();
        } else if (tag2 == 268435451) {
            if (AlarmManager2.instance.cache.removeAlarmAtLevel(defaultAlarms.systemCheckMediumAlarm.getAlarm(), 0))
                DefaultAlarms.sendAlarmStatus();
        } else {
            if (AlarmManager2.instance.cache.removeAlarmAtLevel(defaultAlarms.systemCheckLowAlarm.getAlarm(), 0))
                DefaultAlarms.sendAlarmStatus();
        }
    }

    /**
     * Shows text in a prompt dialog; callback runs only when the user presses OK.
     */
    public void showPromptDialog(String text, ActionCallback callback) {

        View dialogView = LayoutInflater.from(scrollView.getContext()).inflate(R.layout.dialog_prompt, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(scrollView.getContext());
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        TextView promptTextView = (TextView) dialogView.findViewById(R.id.tv_prompt);
        TextView cancelButton = (TextView) dialogView.findViewById(R.id.btn_cancel);
        TextView okButton = (TextView) dialogView.findViewById(R.id.btn_ok);

        // The cancel button's label is replaced with the "no" string resource.
        cancelButton.setText(R.string.no);

        promptTextView.setText(text);

        // Cancel goes to DialogDismissListener; OK goes to DialogButtonClickListener action 0,
        // which calls callback.call() and then dismisses the dialog.
        cancelButton.setOnClickListener(new DialogDismissListener(dialog, 8));
        okButton.setOnClickListener(new DialogButtonClickListener(callback, dialog, 0));
        android.support.v4.media.session.ToastUtil.showDialog(dialog);
    }

    public AlarmDetailViewHolder(View view) {
        super(view);
    }
}
