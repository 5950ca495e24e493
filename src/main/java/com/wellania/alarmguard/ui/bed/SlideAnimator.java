/*
 * Draws a row of six page-indicator dots. The focused dot, numbered from 1, is drawn as a blue
 * pill and every other dot as a grey circle. Dot positions and paints are set only by the
 * two-argument constructor used when inflating from XML; the one-argument constructor leaves the
 * dot list empty, so nothing is drawn. Focus resets to 1 on attach and detach, and
 * setCurrentForcus changes it and requests a redraw.
 */
package com.wellania.alarmguard.ui.bed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import util.ScreenMetrics;

import java.util.ArrayList;

public class SlideAnimator extends View {
    /**
     * The focus is 1-based; onDraw compares focus minus 1 with the 0-based dot index, so a value
     * outside 1 to 6 highlights no dot.
     */
    public int currentFocus = 1;
    public final ArrayList<Point> dots = new ArrayList<>();
    public Paint pClear, pFull;

    public SlideAnimator(Context context) {
        super(context);
    }

    @Override
    public final void invalidate() {
        super.invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        currentFocus = 1;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        currentFocus = 1;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < dots.size(); i++) {
            if ((currentFocus - 1) == i) {
                // The pill is 40 by 16 pixels around the dot centre, with a corner radius of 30.
                canvas.drawRoundRect(dots.get(i).x - 20, dots.get(i).y - 8f, dots.get(i).x + 20, dots.get(i).y + 8f, 30f, 30f, pClear);
            } else {
                // Unfocused dots are circles with an 8-pixel radius.
                canvas.drawCircle(dots.get(i).x, dots.get(i).y, 8, pFull);
            }
        }
    }


    public void setCurrentForcus(int index) {
        currentFocus = index;
        invalidate();
    }

    public SlideAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);

        int screenWidth = ScreenMetrics.getInstance().screenWidth;
        // For example, a 1080-pixel screen gives x = (1080 - 270) / 2 = 405, so the dot centres
        // sit at 405, 455 and so on up to 655, all at y = 28.
        int x = (screenWidth - 270) / 2;


        dots.add(new Point(x, 28));
        dots.add(new Point(x + 50, 28));
        dots.add(new Point(x + 100, 28));
        dots.add(new Point(x + 150, 28));
        dots.add(new Point(x + 200, 28));
        dots.add(new Point(x + 250, 28));
        pClear = new Paint(Paint.ANTI_ALIAS_FLAG);
        pClear.setColor(0xff287dff);
        pFull = new Paint(Paint.ANTI_ALIAS_FLAG);
        pFull.setColor(0xffd8d8d8);
    }
}
