package tasks;

import alarm.current.AutoDismissDialog;

import com.wellania.alarmguard.view.CountDownView;

/**
 * One tick of a countdown, chosen by kind. Kind 0 ticks a CountDownView once a second on its
 * executor: it shows the seconds left, counts one down, and at zero stops the timer and calls the
 * view's finish listener on the main thread. Kind 10 counts down an AutoDismissDialog's
 * autoDismissSeconds on its handler and dismisses the dialog when they run out.
 */
public final class CountDownTask implements Runnable {
    public final Object target;
    public final int kind;

    public CountDownTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                CountDownView view = (CountDownView) target;
                int left = Math.max(view.remainingSeconds, 0);
                view.hours = left / 3600;
                view.minutes = left % 3600 / 60;
                view.seconds = left % 60;
                view.postInvalidate();
                if (left == 0) {
                    view.cancelTimer();
                    if (view.finishListener != null) {
                        view.post(view.finishListener::onFinish);
                    }
                } else {
                    view.remainingSeconds = left - 1;
                }
                break;
            }
            default: {
                AutoDismissDialog dialog = (AutoDismissDialog) target;
                dialog.autoDismissSeconds--;
                if (dialog.autoDismissSeconds > 0) {
                    dialog.handler.postDelayed(this, 1000);
                } else if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
