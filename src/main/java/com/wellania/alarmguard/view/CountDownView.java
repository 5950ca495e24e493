/*
 * Draws a circular countdown: a grey ring, a green arc whose length is remainingSeconds as a share
 * of totalSeconds, and the hours, minutes and seconds fields as centred text. onSizeChanged sets
 * the geometry that onDraw reads. The time fields are public and written from outside, and nothing
 * here derives them from each other. A single-thread executor and a ScheduledFuture field are kept
 * for a timer, and cancelTimer stops that future.
 */
package com.wellania.alarmguard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import callback.FinishListener;

import callback.LeftTimerChangeListener;

import util.ScreenMetrics;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import util.TextEllipsizer;

public class CountDownView extends View {

    public int minutes;
    public int seconds;
    public int radius;
    public int centerX;
    public int centerY;
    public RectF arcRect;
    public RectF textRect;
    public Paint circlePaint;
    public Paint textPaint;
    public float strokeWidth;
    public float textSize;
    public FinishListener finishListener;
    public int hours;

    public int totalSeconds;
    public int remainingSeconds;

    public static final int ZERO = 0;

    public final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    public ScheduledFuture scheduledTask = null;

    public CountDownView(Context context) {
        this(context,null);

        initPaints();
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs,0);

        initPaints();
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    /**
     * Stroke width and text size are converted from dp so the ring and digits scale with screen
     * density; onDraw resets the text paint to textSize before each fit.
     */
    public final void initPaints() {
        strokeWidth = ScreenMetrics.dpToPx(getContext(), 6f);
        textSize = ScreenMetrics.dpToPx(getContext(), 55f);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xFFFAFAFA);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.SANS_SERIF);
    }

    public void setOnLeftTimerChangeListener(LeftTimerChangeListener leftTimerChangeListener) {
    }

    /**
     * Cancels with interruption and drops the reference so a later task can be stored. If the task
     * is already cancelled, the reference is left in place.
     */
    public final void cancelTimer() {
        if(null != scheduledTask && !scheduledTask.isCancelled()){
            scheduledTask.cancel(true);
            scheduledTask = null;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        circlePaint.setColor(0xFF484848);
        circlePaint.setStrokeWidth(strokeWidth);
        // The full background ring is drawn first so the progress arc paints over it.
        canvas.drawCircle(centerX,centerY,radius , circlePaint);

        // Draw the progress arc only when the remaining time exceeds 0
        if (hours > ZERO || minutes > ZERO || seconds > ZERO){
            circlePaint.setColor(0xFF58D56C);
            circlePaint.setStrokeWidth(strokeWidth);
            // The fraction of time left times 360 degrees: 30 of 120 seconds remaining gives 90.
            // Starting at -90 (twelve o'clock) with a negative sweep draws counter-clockwise.
            float sweep = ((float) remainingSeconds / (float) totalSeconds) * 360;
            canvas.drawArc(arcRect, -90, - sweep, false, circlePaint);
        }

        StringBuilder shows = new StringBuilder();
        // Hours appear only when non-zero and are not padded, while minutes and seconds are padded
        // to two digits. So 1 h 5 m 7 s gives "1:05:07" and 0 h 4 m 30 s gives "04:30".
        if (hours != ZERO){
            shows.append(hours).append(":");
        }
        if (minutes < 10) shows.append("0");
        shows.append(minutes).append(":");
        if (seconds < 10) shows.append("0");
        shows.append(seconds);

        textPaint.setTextSize(textSize);
        Paint.Align align = Paint.Align.CENTER;
        textPaint.setTextAlign(align);
        TextEllipsizer.fitTextSize(shows.toString(), textRect.width(), textPaint);

        float textX = 0;
        switch (align) {
            case LEFT: {
                textX = textRect.left;
                break;
            }
            case CENTER: {
                textX = (textRect.right + textRect.left) / 2;
                break;
            }
            case RIGHT: {
                textX = textRect.right;
                break;
            }
        }
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        // This baseline centres the font's top-to-bottom box in textRect. The box's middle goes at
        // the rect's middle, then subtracting bottom moves from the box's lower edge up to the
        // baseline.
        float textBaseY = (textRect.bottom + textRect.top) / 2 + fontHeight / 2 - fontMetrics.bottom;
        canvas.drawText(shows.toString(), textX, textBaseY, textPaint);
    }

    @Override
    public final void onSizeChanged(int w,int h,int oldw,int oldh){
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w/2;
        centerY = h/2;
        // Subtracting the stroke width keeps the ring's stroke inside the view. With w 300, h 400
        // and an 18 px stroke, radius is 132, textHalf is 88, and textRect spans 62 to 238 across.
        radius = (int) (Math.min(h, w)/2 - strokeWidth);
        int textHalf = radius * 2 / 3;
        // textRect and arcRect are created only here, so onDraw depends on a size change having
        // happened first.
        textRect = new RectF(centerX-textHalf,centerY-textHalf,centerX+textHalf,centerY+textHalf);
        arcRect = new RectF(centerX-radius,centerY-radius,centerX+radius,centerY+radius);
    }

    public void setOnFinishListener(FinishListener listener){
        this.finishListener = listener;
    }
}
