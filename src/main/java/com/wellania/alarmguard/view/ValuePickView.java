/*
 * A vertical wheel picker over a list of BusyTime values. The selected item is drawn large at the
 * centre between two gradient lines, and neighbours above and below shrink and fade with distance.
 * Dragging adds to offset and shifts selectedIndex each time offset passes half a row. On release,
 * a ScrollTask run by the Timer every 10 ms posts to scrollHandler, which eases offset back to
 * zero on the main thread and then reports the selection to the SelectListener. onMeasure must run
 * before anything is drawn, since it sets the ready flag and the size-based text sizes.
 */
package com.wellania.alarmguard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wellania.alarmguard.R;

import callback.ScrollTask;
import callback.SelectListener;

import util.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ValuePickView extends View {
    public int viewHeight;
    public int viewWidth;
    public boolean ready;

    /**
     * These are starting values only; onMeasure replaces both from the view height.
     */
    public float maxTextSize = 40, minTextSize = 20;
    public final float maxAlpha = 255, minAlpha = 120;

    public final int selectedColor = 0xFF29C3FF , normalColor = 0xFF131313;

    public Paint textPaint;

    public SelectListener selectListener;

    public Timer timer;
    public ScrollTask scrollTask;
    /**
     * The vertical shift in pixels of every row from its resting place; a positive value moves
     * rows down. onTouchEvent keeps it within about half a row spacing.
     */
    public float offset = 0;
    public float lastTouchY;
    // The selected item index of items
    public int selectedIndex;
    /**
     * A raw list; scrollHandler casts the selected entry to BusyTime, so it must hold only
     * BusyTime values, as setData supplies.
     */
    public List items;

    public ValuePickView(Context context){
       super(context);
       initView();
    }

    public ValuePickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        timer = new Timer();
        items = new ArrayList<>();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        ScreenMetrics.getInstance();
    }

    @Override
    public final void onDraw(Canvas canvas){
        super.onDraw(canvas);

        if (ready) {
            // draw in center from list of items
            float percent = (float) (1 - Math.pow((offset / (viewHeight/4f)), 2));
            if (percent < 0){
                percent = 0;
            }
            textPaint.setTextSize((maxTextSize - minTextSize) * percent + minTextSize);
            textPaint.setAlpha((int) ((maxAlpha - minAlpha) * percent + minAlpha));

            textPaint.setColor(selectedColor);
            float selectedItemX = (float) (viewWidth / 2.0);
            float selectedItemY = (float) ((viewHeight / 2.0) + offset);
            Paint.FontMetricsInt selectedFontMetricsInt = textPaint.getFontMetricsInt();
            // Subtracting the middle of the font's top and bottom from the centre y puts the
            // text's vertical centre on that y.
            float selectedBaseline = (float) (selectedItemY - ((selectedFontMetricsInt.bottom / 2.0) + (selectedFontMetricsInt.top / 2.0)));
            // Returns before indexing items when the list is empty, so neither rows nor border
            // lines are drawn.
            if(items.size()==0)
                return;
            canvas.drawText(items.get(selectedIndex).toString(), selectedItemX, selectedBaseline, textPaint);

            // draw the unselected upper items
            for (int i = 1; (selectedIndex - i) >= 0; i++){
                drawItem(canvas, i, -1);
            }

            Paint paint = new Paint();
            paint.setStrokeWidth(3);
            Shader mShader = new LinearGradient(0, 0, viewWidth , 0, new int[] { getResources().getColor(R.color.line_gradient_start_color), getResources().getColor(R.color.line_gradient_end_color),getResources().getColor(R.color.line_gradient_start_color) }, null,
                    Shader.TileMode.REPEAT);
            paint.setShader(mShader);
            // The border lines sit a sixth of the height above and below the centre, framing the
            // selected row; the gradient runs start, end, start across the width.
            canvas.drawLine(0, (viewHeight / 2) - (viewHeight / 6), viewWidth,(viewHeight / 2) - (viewHeight / 6),paint);//top border

            // draw the unselected lower items
            for (int i = 1; (selectedIndex + i) < items.size(); i++){
                drawItem(canvas, i, 1);
            }
            canvas.drawLine(0, (viewHeight / 2) + (viewHeight / 6), viewWidth,(viewHeight / 2) + (viewHeight / 6),paint);//bottom border
        }
    }

    /**
     * Draw an unselected item above or below the selected item, the choice of Up or Down depends on the value of direction
     * @param canvas current canvas
     * @param i      number of items away from current selected item
     * @param direction  DOWN is 1 and UP is -1
     */
    public final void drawItem(Canvas canvas, int i, int direction) {
        // Rows are spaced 2.5 times the minimum text size apart. Distance from centre is this step
        // plus offset for rows below and minus offset for rows above, so every row moves with the
        // drag.
        float multipleStep = minTextSize * 2.5f * i;
        float ratio = (float) (1 - Math.pow((multipleStep + direction * offset) / (viewHeight / 4f), 2));

        if (ratio < 0){
            ratio = 0;
        }

        textPaint.setTextSize((maxTextSize - minTextSize) * ratio + minTextSize);
        textPaint.setAlpha((int) ((maxAlpha - minAlpha) * ratio + minAlpha));
        textPaint.setColor(normalColor);

        float x = (float) (viewWidth / 2.0);
        // Multiplying back by direction gives the centre plus direction times step, plus offset.
        // With centre 140, step 83.3 and offset 10, the first row below sits at 233.3 and the
        // first above at 66.7.
        float y = (float) ((viewHeight / 2.0) + (direction * (multipleStep + direction * offset)));
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        float baseline = (float) (y - ((fontMetricsInt.bottom / 2.0) + (fontMetricsInt.top / 2.0)));
        canvas.drawText(items.get(selectedIndex + (direction * i)).toString(), x, baseline, textPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // Text sizes follow the measured height: 280 px gives a maximum of 40 and a minimum of
        // about 33.3, so rows are about 83.3 px apart.
        maxTextSize = viewHeight / 7f;
        minTextSize = maxTextSize / 1.2f;
        // ready gates onDraw, so nothing is drawn before the height and text sizes are known.
        ready = true;
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any easing scroll, which also means no selection is reported
                // for that scroll.
                if (null != scrollTask) {
                    scrollTask.cancel();
                    scrollTask = null;
                }
                // store first Y coordinate(start coordinate)
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // When released already centred, no ScrollTask starts, so no onSelect is sent for
                // this gesture.
                if (Math.abs(offset) < 0.0001) { // offset is close enough to zero, no scroll needed
                    offset = 0;
                    break;
                }
                // cancel scroll task if scroll task is existed
                if (null != scrollTask){
                    scrollTask.cancel();
                    scrollTask = null;
                }

                // create new scroll task
                scrollTask = new ScrollTask(scrollHandler);
                // set timer to execute scroll task
                timer.schedule(scrollTask, 0, 10);
                break;
            case MotionEvent.ACTION_MOVE:
                offset = offset + (event.getY() - lastTouchY);
                // This is half a row spacing: once the drag goes past it, the neighbouring row is
                // nearer the centre and becomes selected.
                float maxOffset = (minTextSize * 2.5f) / 2f;

                if (offset > maxOffset) {
                    --selectedIndex;

                    // At the first item the index is clamped and offset is held at maxOffset. The
                    // break skips the lastTouchY update and the redraw.
                    if (selectedIndex < 0) {
                        selectedIndex = 0;
                        offset = offset > maxOffset ? maxOffset : offset;
                        break;
                    }

                    // Subtracting a full spacing keeps the rows under the finger while the index
                    // moves. With spacing 83.3 and offset 50, the index drops by one and offset
                    // becomes -33.3.
                    offset -= maxOffset * 2;
                }
                if (offset < -maxOffset) {
                    ++selectedIndex;
                    // The same clamp applies at the last item, holding offset at -maxOffset.
                    if (selectedIndex > (items.size() - 1)) {
                        selectedIndex = items.size() - 1;
                        offset = offset < -maxOffset ? -maxOffset : offset;
                        break;
                    }
                    offset += maxOffset * 2;
                }
                // store last Y coordinate, also could regard as next start coordinate
                lastTouchY = event.getY();
                invalidate();
                break;
        }
        // Consumes every event so the view keeps receiving the move and up events of the gesture.
        return true;
    }

    /**
     * Each ScrollTask tick moves the rows 2 px back toward the centre. Once there the task stops
     * and the listener is told the selected item.
     */
    public final Handler scrollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Each tick moves offset 2 px toward zero, and under 2 px it snaps to 0. Offset 7 goes
            // to 5, 3, then 1, and reaches 0 on the fourth tick, which cancels the task and
            // reports items.get(selectedIndex).
            if (Math.abs(offset) < 2) {
                offset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    if (selectListener != null) {
                        selectListener.onSelect((BusyTime) items.get(selectedIndex));
                    }
                }
            } else {
                offset -= Math.signum(offset) * 2;
            }
            invalidate();
        }
    };

    /**
     * Sets the index directly, with no range check, no offset reset and no listener call.
     */
    public void setSelected(int index){
        selectedIndex = index;
        invalidate();
    }

    /**
     * Matches by BusyTime.equals, so amount and unit must both agree; with no match the selection
     * is unchanged.
     */
    public void setCurrentBusyTime(BusyTime currentBusyTime) {
        for (int i =0; i < items.size(); ++i) {
            if (items.get(i).equals(currentBusyTime)){
                setSelected(i);
                break;
            }
        }
    }

    /**
     * selectedIndex is kept as it was, so it must be within the new list before the next draw.
     */
    public void setData(List<BusyTime> times){
        this.items = times;
        invalidate();
    }

    public void setOnSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * The units a BusyTime can carry; BusyTime.toString labels MIN as minutes and anything else as
     * hours.
     */
    public enum TimeUnitEnum {
        MIN,
        HOUR
    }

}
