/*
 * Lays the base class's units out left to right in a single row and sizes the view to their summed
 * width and to ParamItem.paramHeight. When the parent is a HorizontalScrollView, it registers a
 * ScrollChangeListener on it and draws only the units that overlap the visible span.
 */
package com.wellania.alarmguard.view.param;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import app.alarm.graphics.ParamItem;

import cell.AlarmItemData;
import alarmitem.ScrollChangeListener;

import util.ScreenMetrics;

import java.util.List;

public class HorizonLayoutParamView extends BaseLayoutParamView {
    /**
     * The Screen width.
     */
    public final int screenWidth = ScreenMetrics.getInstance().screenWidth;

    /**
     * Instantiates a new Horizon layout param view.
     *
     * @param context the context
     */
    public HorizonLayoutParamView(Context context) {
        super(context);
    }

    /**
     * Instantiates a new Horizon layout param view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public HorizonLayoutParamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // View.setOnScrollChangeListener holds a single listener, so this replaces any listener
        // the scroll view already had.
        if (getParent() instanceof HorizontalScrollView) {
            ((HorizontalScrollView) getParent()).setOnScrollChangeListener(new ScrollChangeListener(this, 0));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int left;
        if (getParent() instanceof HorizontalScrollView) {
            left = ((HorizontalScrollView) getParent()).getScrollX();
            int right = screenWidth + left;
            for (int i = 0; i < paramDrawUnits.size(); i++) {
                ParamItem paramItem = (ParamItem) paramDrawUnits.get(i);
                // Checks whether the unit overlaps the visible span. With scrollX 300 and
                // screenWidth 1080 the span is 300 to 1380, so a unit spanning 200 to 350 is drawn
                // and one spanning 1400 to 1500 is skipped.
                if (left < paramItem.headerRect.right && right > paramItem.headerRect.left) {
                    paramItem.drawMeasureTime(canvas);
                }
            }
        } else {
            for (Object obj : paramDrawUnits) {
                ParamItem paramItem = (ParamItem) obj;
                paramItem.drawMeasureTime(canvas);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width never drops below the size the parent offers. A smaller content width is only
        // restored through setParamDrawUnit.
        if (viewWidth < width) {
            viewWidth = width;
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public void setParamDrawUnit(List<AlarmItemData> drawUnitDataList) {
        super.setParamDrawUnit(drawUnitDataList);
        viewHeight = ParamItem.paramHeight;
        int oldWidth = viewWidth;

        int newWidth = 0;
        // A null list leaves newWidth at 0.
        if (drawUnitDataList != null) {
            float left = 0.0f;
            for (int i = 0; i < paramDrawUnits.size(); i++) {
                ParamItem paramItem = (ParamItem) paramDrawUnits.get(i);

                // Units are placed edge to edge, each one starting at the previous unit's right
                // edge.
                paramItem.layout(left);
                left = paramItem.headerRect.right;
            }

            float totalWidth = 0.0f;
            for (Object obj : paramDrawUnits) {
                ParamItem paramItem = (ParamItem) obj;
                totalWidth += paramItem.headerRect.width();
            }
            newWidth = (int) totalWidth;

        }
        // Layout is requested only when the summed width actually changed.
        if (newWidth != oldWidth) {
            viewWidth = newWidth;
            requestLayout();
        }
    }
}
