/*
 * Adds system-window insets to a navigation rail's padding, and reloads a page when refresh is
 * called. target is cast to NavigationRailView or to ReloadablePage depending on which interface
 * method runs. For top, bottom and start, the nullable Boolean read from j, k or l decides whether
 * that inset is added; a null falls back to whether the rail fits system windows. End padding
 * keeps its incoming value.
 */
package app.navrail;

import android.view.View;

import com.google.android.material.navigationrail.NavigationRailView;

import callback.Refreshable;

import geometry.EdgeInsets;

import java.util.WeakHashMap;

import page.ReloadablePage;

import viewsupport.PaddingSetter;
import viewsupport.SystemWindowFlags;
import viewsupport.ViewRegistry;
import viewsupport.WindowInsetsHolder;

import viewutil.InsetsHandler;
import viewutil.PaddingState;
import viewutil.RtlHelper;

public final class RailInsetsListener implements InsetsHandler, Refreshable {

    public final Object target;

    public RailInsetsListener(Object target) {
        this.target = target;
    }

    @Override
    public void refresh() {
        ((ReloadablePage) target).reload();
    }


    @Override
    public WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets, PaddingState padding) {
        EdgeInsets systemInsets = insets.impl.getInsets(7);
        NavigationRailView self = (NavigationRailView) target;
        Boolean isTopPadding = self.j;
        boolean isTopPaddingValue = true;
        if (isTopPadding != null) {
            isTopPaddingValue = isTopPadding;
        }
        else {
            WeakHashMap viewCompatMap = ViewRegistry.viewMap;
            isTopPaddingValue = SystemWindowFlags.fitsSystemWindows(self);
        }

        if (isTopPaddingValue) {
            // Insets are added onto the incoming padding; for example, a top of 8 with a top inset
            // of 24 gives 32.
            padding.top += systemInsets.top;
        }

        Boolean isBottomPadding = self.k;
        boolean isBottomPaddingValue;
        if (isBottomPadding != null) {
            isBottomPaddingValue = isBottomPadding;
        }
        else {
            WeakHashMap viewCompatMap = ViewRegistry.viewMap;
            isBottomPaddingValue = SystemWindowFlags.fitsSystemWindows(self);
        }

        if (isBottomPaddingValue) {
            padding.bottom += systemInsets.bottom;
        }

        Boolean isStartPadding = self.l;
        boolean isStartPaddingValue = true;
        if (isStartPadding != null) {
            isStartPaddingValue = isStartPadding;
        }
        else {
            WeakHashMap viewCompatMap = ViewRegistry.viewMap;
            isStartPaddingValue = SystemWindowFlags.fitsSystemWindows(self);
        }

        if (isStartPaddingValue) {
            // Start takes the right inset in right-to-left layouts and the left inset otherwise;
            // for example, RTL with left 0 and right 48 adds 48.
            int startInset = RtlHelper.isRtl(view) ? systemInsets.right : systemInsets.left;
            padding.start += startInset;
        }

        // The values go to a relative setter in start, top, end, bottom order, so paddingLeft
        // carries the start value.
        int paddingLeft = padding.start;
        int paddingTop = padding.top;
        int paddingRight = padding.end;
        int paddingBottom = padding.bottom;
        final WeakHashMap viewCompatMap = ViewRegistry.viewMap;
        PaddingSetter.setPaddingRelative(view, paddingLeft, paddingTop, paddingRight, paddingBottom);
        // The same insets object is returned; none of it is consumed here.
        return insets;
    }
}
