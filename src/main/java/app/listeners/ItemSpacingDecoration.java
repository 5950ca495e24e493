/*
 * Gives every RecyclerView item a fixed 2-pixel inset on all four sides, so neighbouring items end
 * up 4 pixels apart.
 */
package app.listeners;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = 2;
        outRect.right = 2;
        outRect.top = 2;
        outRect.bottom = 2;
    }
}
