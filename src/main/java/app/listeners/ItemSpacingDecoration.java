package app.listeners;

import android.graphics.Rect;
import android.view.View;

import f1.r0_2;

public final class ItemSpacingDecoration extends r0_2 {
    @Override
    public final void f(View view, Rect outRect) {
        // All four sides get the same inset of 2, so the spacing is symmetric.
        outRect.left = 2;
        outRect.right = 2;
        outRect.top = 2;
        outRect.bottom = 2;
    }
}
