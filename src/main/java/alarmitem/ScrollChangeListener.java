package alarmitem;

import android.view.View;

/**
 * Set on the HorizontalScrollView around a canvas-drawn strip (kind 0 the parameter strip, kind 1
 * the wave strip). Those views draw only what lies in the visible window, so each scroll redraws
 * the view.
 */
public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final View view;
    public final int kind;

    public ScrollChangeListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        view.invalidate();
    }
}
