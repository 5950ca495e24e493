/*
 * Dialog whose scheduleAutoDismiss posts a CountDownTask, built with this dialog and the value 10,
 * one second later, and only while the dialog is showing. The handler field must be assigned
 * before that call, because the post goes through it.
 */
package alarm.current;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellania.alarmguard.ui.base.BaseDialog;

import tasks.CountDownTask;

public final class AutoDismissDialog extends BaseDialog {

    public int autoDismissSeconds;
    public Handler handler;
    public TextView messageView;
    public TextView actionView;
    public ImageView iconView;
    public TextView titleView;

    public AutoDismissDialog(Context context) {
        super(context);
    }

    public final void scheduleAutoDismiss() {
        if (isShowing()) {
            handler.postDelayed(new CountDownTask(this, 10), 1000);
        }
    }

}
