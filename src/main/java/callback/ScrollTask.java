package callback;

import android.os.Handler;

import java.util.TimerTask;

/**
 * One tick of ValuePickView's settle scroll: each run sends the view's handler a message, which
 * moves the rows a step back toward the centre.
 */
public final class ScrollTask extends TimerTask {
    public final Handler handler;

    public ScrollTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendMessage(handler.obtainMessage());
    }
}
