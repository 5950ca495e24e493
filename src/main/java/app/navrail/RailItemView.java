/*
 * Navigation bar item view that supplies the rail's item layout and icon-margin resources to its
 * parent class, and raises its measured height in one case.
 */
package app.navrail;

import android.content.Context;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;

public final class RailItemView extends NavigationBarItemView {

    @Override
    public final int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override
    public final int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }


    public RailItemView(final Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When the parent sets no height limit, the spec's size still acts as a floor. For
        // example, a measured 56 against a spec size of 72 yields 72, while a measured 80 stays
        // 80. Width keeps its measured value and state.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            measuredHeight = Math.max(super.getMeasuredHeight(), measuredHeight);
            this.setMeasuredDimension(super.getMeasuredWidthAndState(), measuredHeight);
        }
    }
}
