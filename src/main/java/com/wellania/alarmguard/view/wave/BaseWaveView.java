package com.wellania.alarmguard.view.wave;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.wellania.alarmguard.manager.model.GradeAlarmHandleStatus;

import util.ScreenMetrics;

/**
 * Shared state for wave views. Density and the grid metrics are read once at construction, and
 * waveHeight defaults to 20 rows.
 */
public class BaseWaveView extends View {

    /**
     * The Handle status.
     */
    public GradeAlarmHandleStatus handleStatus = null;

    /**
     * The Density.
     */
    public final float density =
            getContext().getResources().getDisplayMetrics().density;

    /**
     * The Column width.
     */
    public final float columnWidth =
            ScreenMetrics.getInstance().columnWidth;

    /**
     * The Row height.
     */
    public final float rowHeight =
            ScreenMetrics.getInstance().rowHeight;

    /**
     * The Wave height.
     */
    public float waveHeight = rowHeight * 20;

    /**
     * The View width.
     */
    public int viewWidth = 0;

    /**
     * The View height.
     */
    public int viewHeight = 0;

    /**
     * Instantiates a new Base wave view.
     *
     * @param context the context
     */
    public BaseWaveView(Context context) {
        super(context);
    }

    /**
     * Instantiates a new Base wave view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public BaseWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets handle status.
     *
     * @param handleStatus the handle status
     */
    public void setHandleStatus(GradeAlarmHandleStatus handleStatus) {
        // This only stores the status and does not redraw. Subclasses read it during measure or
        // draw, so callers must trigger those passes.
        this.handleStatus = handleStatus;
    }
}
