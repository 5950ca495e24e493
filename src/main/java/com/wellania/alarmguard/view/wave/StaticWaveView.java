/*
 * Draws a scrollable, static strip of stored waveform rows around an alarm, with a time label and
 * a cursor bar at the alarm's chunk and a centred bitmap for two alarm tags. setAlarmData turns
 * the history data into rows of WaveData, finds the cursor position, sizes the view and requests
 * layout. onMeasure then builds one WaveStyle per row with its rectangles, paints and scaling, and
 * onDraw renders only those styles. Rows are split into chunks of a fixed width derived from speed
 * 4, and samples inside a chunk are spaced by that width divided by the row's sample rate. onDraw
 * reads the scroll position from the parent, so the view must sit inside a HorizontalScrollView.
 */
package com.wellania.alarmguard.view.wave;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.Annotation;
import com.wellania.alarmguard.manager.model.GradeAlarmHandleStatus;
import com.wellania.alarmguard.manager.model.HistoryWaveData;
import com.wellania.alarmguard.manager.model.WaveData;

import app.log.Log2;

import drawing.TextMetrics;

import alarmitem.ScrollChangeListener;

import wave.WaveDisplayInfo;
import wave.WaveStyle;

import util.ScreenMetrics;
import util.StringUtils;

import utils.CollectionUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class StaticWaveView extends BaseWaveView {

    /**
     * The Wave data list.
     */
    public List waveDataList;

    /**
     * The Margin top.
     */
    public float marginTop = 0.0f;

    /**
     * The Wave units.
     */
    public final LinkedList waveUnits = new LinkedList();

    /**
     * The constant textPaint.
     */
    public static final Paint textPaint;

    static {
        // This paint is static and shared by every instance. It draws the alarm time label above
        // the cursor.
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(Typeface.create("Roboto-Medium", Typeface.NORMAL));
        textPaint.setColor(Color.WHITE);
    }

    /**
     * The constant cursorPaint.
     */
    public static final Paint cursorPaint;

    static {
        cursorPaint = new Paint();
        Style style = Style.FILL;
        cursorPaint.setStyle(style);
        // The cursor colour is derived by masking WaveStyle.colorMask, and the FILL style makes
        // the cursor a solid bar.
        cursorPaint.setColor(~0xffff & WaveStyle.colorMask);
        cursorPaint.setStyle(style);
    }

    /**
     * The Ecg gain.
     */
    public int ecgGain = 5;

    /**
     * The Alarm.
     */
    public Alarm alarm;

    /**
     * The Cursor x.
     */
    public int cursorX = -1;

    /**
     * The Time text.
     */
    public String timeText;

    /**
     * The Left padding.
     */
    public final float leftPadding = 0.0f * density;

    /**
     * The Left offset.
     */
    public final float leftOffset = 30.0f * density;

    /**
     * The constant nurseCallBitmap.
     */
    public static final Bitmap nurseCallBitmap = BitmapFactory.decodeResource(AlarmGuardApp.getInstance().getResources(), R.mipmap.nurse_call_big);

    /**
     * Instantiates a new Static wave view.
     *
     * @param context the context
     */
    public StaticWaveView(Context context) {
        super(context);
        // textPaint is static, so every new instance resets the text size for all instances. The
        // value depends only on density.
        textPaint.setTextSize(14 * density);
    }

    /**
     * Instantiates a new Static wave view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public StaticWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(14 * density);
    }

    /**
     * Sets ecg gain.
     *
     * @param ecgGain the ecg gain
     */
    public void setECGGain(int ecgGain) {
        this.ecgGain = ecgGain;
        // Gain 4 gives 12 rows of height and any other gain gives 20. With rowHeight 10 that is
        // 120 against 200 px. No layout is requested here, so the new height and gain apply on the
        // next measure pass.
        float waveRows = ecgGain != 4 ? 20 : 12;
        this.waveHeight = rowHeight * waveRows;
    }

    /**
     * Sets an initial view size from the rows. The width comes from the first row's chunk count
     * only.
     */
    private void setWaveDataListArray(List<List<WaveData>> listArray) {
        waveDataList = listArray;
        if (!CollectionUtils.isEmpty(listArray)) {
            List<WaveData> list = listArray.get(0);
            if (!CollectionUtils.isEmpty(list)) {
                // Each row takes waveHeight plus a 2 px gap. For example 3 rows with waveHeight
                // 200 and marginTop 0 give 606.
                float height = marginTop + (waveHeight + 2.0f) * listArray.size();

                // Uses speed 4, matching the speed onMeasure forces on every row and the cursor
                // position in setAlarmData.
                float chunkWidth = WaveStyle.speedToMm(4) * columnWidth;
                float dataWidth = list.size() * chunkWidth;
                // Example: 10 chunks of 100 px at density 2 give 1000 + 0 + 2 * 60 = 1120, since
                // leftPadding is 0 and leftOffset is 30 * density.
                float width = (dataWidth + (2.0f * leftPadding)) + (leftOffset * 2.0f);

                viewWidth = (int) width;
                // The extra pixel is only here. onMeasure later recomputes the height from the
                // rows without it.
                viewHeight = (int) height + 1;
            }
        }
    }

    /**
     * Resets the cursor, time text, rows and styles first, so empty input leaves a blank view with
     * no cursor.
     */
    public final void setAlarmData(List<List<HistoryWaveData>> historyWaveData, Alarm alarm) {
        this.cursorX = -1;
        this.timeText = "";
        this.alarm = alarm;
        this.waveDataList = null;
        this.waveUnits.clear();

        // Needs both the outer list and its first row to be non-empty. Otherwise only the reset
        // and requestLayout happen.
        if (!CollectionUtils.isEmpty(historyWaveData) && !CollectionUtils.isEmpty(historyWaveData.get(0))) {
            List<List<WaveData>> waveDataList = new LinkedList();
            int index = 0;
            // Scans the first row for the first entry whose global tick equals the alarm's tick.
            // index counts the entries before it.
            for (HistoryWaveData historyData : historyWaveData.get(0)) {
                if (historyData.getGlobalTick() != alarm.getTick()) {
                    ++index;
                } else {
                    String dateTime = alarm.getDateTime();
                    if (StringUtils.isNotEmpty(dateTime)) {
                        // Only a date-time with exactly one space splits into two parts, and the
                        // second part becomes the label. Any other shape leaves the label empty.
                        String[] timeStrs = dateTime.split(" ");
                        if (timeStrs.length == 2) {
                            this.timeText = timeStrs[1];
                        }
                    }
                    // Places the cursor at the right end of the matched chunk. A match at index 2
                    // with 100 px chunks at density 2 gives 300 + 0 + 60 = 360. With no match
                    // cursorX stays -1 and no cursor is drawn.
                    this.cursorX = (int) (WaveStyle.speedToMm(4) * columnWidth * (index + 1) + leftPadding + leftOffset);
                    break;
                }
            }

            // Every row is converted entry by entry, keeping its order, so chunk i lines up across
            // all rows.
            for (List<HistoryWaveData> list : historyWaveData) {
                List<WaveData> dataList = new LinkedList<>();
                for (HistoryWaveData historyData : list) {
                    dataList.add(historyData.getWaveData());
                }
                waveDataList.add(dataList);
            }

            setWaveDataListArray(waveDataList);
        }
        // Always requested, so onMeasure rebuilds waveUnits from the new rows, or clears nothing
        // when the rows are null.
        requestLayout();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // View.setOnScrollChangeListener holds one listener, so this replaces any listener the
        // scroll view already had.
        if (getParent() instanceof HorizontalScrollView) {
            ((HorizontalScrollView) getParent()).setOnScrollChangeListener(new ScrollChangeListener(this, 1));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The view background depends on the view's own handleStatus, while each row header below
        // uses the status copied into its WaveStyle.
        if (handleStatus != null && handleStatus.isHandle()) {
            canvas.drawColor(-16250872);
        } else {
            canvas.drawColor(-14277082);
        }

        // 绘制各波形
        {
            for (Object unit : waveUnits) {

                WaveStyle waveStyle = (WaveStyle) unit;

                // Casts the parent without a check, which is the reason the view must be inside a
                // HorizontalScrollView.
                int scrollX = ((HorizontalScrollView) getParent()).getScrollX();

                // Moves the header and content rectangles to the scroll position while keeping
                // their width. Row labels and calibration marks then stay at the visible left
                // edge, and the chunk loop below starts from the visible part.
                waveStyle.headerRect.offsetTo(scrollX, waveStyle.headerRect.top);
                waveStyle.contentRect.offsetTo(scrollX + waveStyle.dataPaddingLeft, waveStyle.contentRect.top);

                GradeAlarmHandleStatus handleStatus = (GradeAlarmHandleStatus) waveStyle.handleStatus;
                if (handleStatus != null && handleStatus.isHandle()) {
                    waveStyle.headerBackgroundPaint.setColor(-14869219);
                } else {
                    waveStyle.headerBackgroundPaint.setColor(-16250872);
                }

                canvas.drawRect(waveStyle.headerRect, waveStyle.headerBackgroundPaint);

                float density = waveStyle.density;
                // The row name is drawn 2 dp in from the content's left edge and 2 dp below its
                // top.
                int textPosX = (int) (waveStyle.dataPaddingLeft + 2 * density + waveStyle.contentRect.left);
                int textPosY = (int) (2 * density + waveStyle.contentRect.top);
                waveStyle.headerTextPaint.setTextSize(waveStyle.textSize);
                WaveDisplayInfo displayInfo = waveStyle.displayInfo;
                waveStyle.headerTextPaint.setColor(displayInfo.color);
                float textY = TextMetrics.baselineFor(waveStyle.headerTextPaint, textPosY);
                canvas.drawText(displayInfo.name, textPosX, textY, waveStyle.headerTextPaint);
                // This tag range is the one treated as ECG. Only these rows get the calibration
                // bar and annotation markers.
                boolean isEcg = displayInfo.tag >= 5001 && displayInfo.tag <= 5083;
                if (isEcg) {
                    waveStyle.calibrationTextPaint.setColor(displayInfo.color);
                    waveStyle.calibrationLinePaint.setColor(WaveStyle.calibrationLineColor);
                    // The calibration bar sits 30 dp in and spans markerHalfHeight on each side of
                    // centerY. With rowHeight 10 and a gain other than 4 it is 100 px tall.
                    float lineX = waveStyle.contentRect.left + 30 * density;
                    float lineY0 = waveStyle.centerY - waveStyle.markerHalfHeight;
                    float lineY1 = waveStyle.centerY + waveStyle.markerHalfHeight;
                    canvas.drawLine(lineX, lineY0, lineX, lineY1, waveStyle.calibrationLinePaint);

                    textPosX = (int) (waveStyle.contentRect.left + 90 * density);
                    textPosY = (int) (waveStyle.contentRect.top + 12 * density);
                    waveStyle.calibrationTextPaint.setTextSize(9 * density);
                    textY = TextMetrics.baselineFor(waveStyle.calibrationTextPaint, textPosY);
                    // gainLabel comes from onMeasure and is "X0.5" when ecgGain is 4, otherwise
                    // "X1".
                    canvas.drawText(waveStyle.gainLabel, textPosX, textY, waveStyle.calibrationTextPaint);

                    textPosX = (int) (lineX + 4 * density);
                    // The "1mV" text is placed at the bottom end of the calibration bar, just
                    // right of it.
                    textPosY = (int) (waveStyle.centerY + waveStyle.markerHalfHeight);
                    waveStyle.calibrationTextPaint.setTextSize(9 * density);
                    textY = TextMetrics.baselineFor(waveStyle.calibrationTextPaint, textPosY);
                    canvas.drawText("1mV", textPosX, textY, waveStyle.calibrationTextPaint);
                } else if (displayInfo.tag == 5086) {
                    textPosX = (int) (waveStyle.contentRect.left + 90 * density);
                    textPosY = (int) (waveStyle.contentRect.top + 12 * density);
                    waveStyle.calibrationTextPaint.setColor(displayInfo.color);
                    String gainLabel = "";
                    // Maps the stored gain index to a label, for example 3 to "X1" and 8 to
                    // "AUTO". Index 0 or any unlisted value leaves an empty string.
                    switch (displayInfo.gain) {
                        case 0:
                            break;
                        case 1:
                            gainLabel = "X0.25";
                            break;
                        case 2:
                            gainLabel = "X0.5";
                            break;
                        case 3:
                            gainLabel = "X1";
                            break;
                        case 4:
                            gainLabel = "X2";
                            break;
                        case 5:
                            gainLabel = "X3";
                            break;
                        case 6:
                            gainLabel = "X4";
                            break;
                        case 7:
                            gainLabel = "X5";
                            break;
                        case 8:
                            gainLabel = "AUTO";
                            break;
                    }
                    textY = TextMetrics.baselineFor(waveStyle.calibrationTextPaint, textPosY);
                    canvas.drawText(gainLabel, textPosX, textY, waveStyle.calibrationTextPaint);
                } else {
                    waveStyle.valueTextPaint.setColor(displayInfo.color);
                    waveStyle.valueTextPaint.setTextSize(9 * density);
                    waveStyle.valueLinePaint.setColor(displayInfo.color);
                    // Only scale type 2 gets horizontal reference lines, one per scale string,
                    // each labelled at 50 dp in.
                    if (displayInfo.scaleType == 2) {
                        textPosX = (int) (waveStyle.contentRect.left + 50 * density);
                        for (String valueStr : displayInfo.scales) {
                            float value = 0.0f;
                            // Null or empty strings map to 0 without logging, and non-numeric
                            // strings are logged and also map to 0.
                            if (valueStr != null && valueStr.length() != 0) {
                                try {
                                    value = Float.parseFloat(valueStr);
                                } catch (NumberFormatException e) {
                                    Log2.errorWithException(
                                            StringUtils.class.getName(),
                                            "字符串转换Float错误！value=" + valueStr,
                                            e);
                                }
                            }
                            float valuePosY = waveStyle.valueToY(value);
                            waveStyle.valuePath.reset();
                            // The line starts 6 dp right of the label's x and runs to the
                            // content's right edge.
                            waveStyle.valuePath.moveTo(textPosX + 6 * density, valuePosY);
                            waveStyle.valuePath.lineTo(waveStyle.contentRect.right, valuePosY);
                            canvas.drawPath(waveStyle.valuePath, waveStyle.valueLinePaint);
                            canvas.drawText(valueStr == null ? "" : valueStr, textPosX, TextMetrics.baselineFor(waveStyle.valueTextPaint, (int) valuePosY), waveStyle.valueTextPaint);
                        }
                    }
                }

                waveStyle.wavePaint.setColor(displayInfo.color);
                waveStyle.flatPaint.setColor(displayInfo.color);

                // Skips chunks wholly left of the view. With scrollX 450 and 100 px chunks,
                // drawing starts at chunk 4.
                int chunkPos = (int) (waveStyle.contentRect.left / waveStyle.chunkWidth);
                while (chunkPos < waveStyle.waveDataArray.length) {
                    WaveData waveData = waveStyle.waveDataArray[chunkPos];
                    float posStartX = waveStyle.chunkWidth * chunkPos + waveStyle.dataPaddingLeft;
                    float posX = 0.0f;
                    int i = 0;
                    while (true) {
                        Float[] dataF = waveData.getData();
                        if (i >= dataF.length) {
                            break;
                        }
                        // Example: chunk 4, 100 px chunks, spacing 0.4 and density 2 put sample 10
                        // at 10 * 0.4 + 400 + 60 = 464.
                        posX = (i * waveStyle.sampleSpacing) + posStartX + waveStyle.dataStartX;
                        // Both bounds are strict, so samples on the edges themselves are not
                        // drawn.
                        if (posX > waveStyle.contentRect.left && posX < waveStyle.contentRect.right) {
                            // 2.1474836E09F 表示无效采样点，按虚线绘制
                            if (Math.abs(dataF[i] - 2.1474836E09F) > 1e-06F) {
                                // Switching from invalid to valid samples first flushes the dashed
                                // path. This keeps each run as its own path with its own paint.
                                if (!waveStyle.flatPath.isEmpty()) {
                                    canvas.drawPath(waveStyle.flatPath, waveStyle.flatPaint);
                                    waveStyle.flatPath.reset();
                                }
                                float dataY = waveStyle.valueToY(dataF[i]);
                                if (waveStyle.wavePath.isEmpty()) {
                                    waveStyle.wavePath.moveTo(posX, dataY);
                                } else {
                                    waveStyle.wavePath.lineTo(posX, dataY);
                                }
                            } else {
                                // The reverse switch flushes the solid path, and invalid runs are
                                // drawn as a dashed line along centerY.
                                if (!waveStyle.wavePath.isEmpty()) {
                                    canvas.drawPath(waveStyle.wavePath, waveStyle.wavePaint);
                                    waveStyle.wavePath.reset();
                                }
                                if (waveStyle.flatPath.isEmpty()) {
                                    waveStyle.flatPath.moveTo(posX, waveStyle.centerY);
                                } else {
                                    waveStyle.flatPath.lineTo(posX, waveStyle.centerY);
                                }
                            }
                        }
                        // Stops the sample loop at the first sample past the right edge. The same
                        // posX also ends the chunk loop below.
                        if (posX > waveStyle.contentRect.right) {
                            break;
                        }
                        ++i;
                    }

                    if (isEcg) {
                        Annotation[] annotations = waveData.getAnnotations();
                        int annotationIndex = 0;
                        for (int annotationCount = annotations.length; annotationIndex < annotationCount; ++annotationIndex) {
                            Annotation annotation = annotations[annotationIndex];
                            // Only type 1 annotations are drawn, as vertical markers at their
                            // sample offsets with the same height as the calibration bar.
                            if (annotation.getType() == 1) {
                                Iterator iterator = annotation.getOffsets().iterator();

                                float offsetX;
                                do {
                                    if (!iterator.hasNext()) {
                                        break;
                                    }
                                    int offset = ((Number) iterator.next()).intValue();
                                    // Offsets are sample indexes within this chunk, so they use
                                    // the same x formula as the samples.
                                    offsetX = offset * waveStyle.sampleSpacing + posStartX + waveStyle.dataStartX;
                                    if (offsetX > waveStyle.contentRect.left && offsetX < waveStyle.contentRect.right) {
                                        WaveStyle.annotationPaint.setColor(WaveStyle.colorMask & displayInfo.paceColor);
                                        float lineTopY = waveStyle.centerY - waveStyle.markerHalfHeight;
                                        float lineBottomY = waveStyle.centerY + waveStyle.markerHalfHeight;
                                        canvas.drawLine(offsetX, lineTopY, offsetX, lineBottomY, WaveStyle.annotationPaint);
                                    }
                                } while (!(offsetX > waveStyle.contentRect.right));
                            }
                        }
                    }
                    // An empty chunk leaves posX at 0, so drawing moves on to the next chunk
                    // instead of stopping.
                    if (posX > waveStyle.contentRect.right) {
                        break;
                    }
                    ++chunkPos;
                }
                // Paths run on across chunk boundaries and are only flushed on a change of kind,
                // so the last open run is drawn here.
                if (!waveStyle.wavePath.isEmpty()) {
                    canvas.drawPath(waveStyle.wavePath, waveStyle.wavePaint);
                    waveStyle.wavePath.reset();
                }

                if (!waveStyle.flatPath.isEmpty()) {
                    canvas.drawPath(waveStyle.flatPath, waveStyle.flatPaint);
                    waveStyle.flatPath.reset();
                }
            }
        }

        // 绘制报警时间及游标
        {
            // Skipped when setAlarmData found no chunk matching the alarm's tick.
            if (cursorX != -1) {
                float cursorPosX = cursorX;
                // Centres the label on the cursor. A 60 px wide label at cursorX 360 starts at
                // 330.
                float finalX = cursorPosX - (int) textPaint.measureText(timeText == null ? "" : timeText) / 2;
                float bottomPadding = waveHeight * 0.1f;

                // 计算文本高度
                String text = timeText == null ? "" : timeText;
                Rect bounds = new Rect();
                textPaint.getTextBounds(text, 0, text.length(), bounds);
                float textHeight = bounds.height();

                // The label baseline sits one text height plus 10% of waveHeight from the top.
                // Text 20 px high and waveHeight 200 give 40.
                float posY = textHeight + bottomPadding;
                canvas.drawText(timeText, finalX, posY, textPaint);
                // The 4 px wide bar runs from 10% of waveHeight below the baseline to 10% of
                // waveHeight above the view's bottom. With the numbers above that is from 60 to
                // bottom minus 20.
                RectF rect = new RectF(cursorX, posY + (waveHeight * 0.1f), cursorX + 4, getBottom() - (waveHeight * 0.1f));
                canvas.drawRect(rect, cursorPaint);
            }
        }

        // 护士呼叫（大图）
        {
            if (alarm != null) {
                // Only these two alarm tags draw nurseCallBitmap. Other tags draw nothing here.
                switch (alarm.getTag()) {
                    case 10654:
                    case 11242: {
                        int scrollX = ((HorizontalScrollView) getParent()).getScrollX();
                        // Adding scrollX keeps the bitmap centred in the visible screen width
                        // while the strip scrolls. It is also centred vertically in the view
                        // height, offset by marginTop.
                        int bitmapLeft = (ScreenMetrics.getInstance().screenWidth - nurseCallBitmap.getWidth()) / 2 + scrollX;
                        int bitmapTopOffset = (getHeight() - nurseCallBitmap.getHeight()) / 2;
                        canvas.drawBitmap(nurseCallBitmap, bitmapLeft, (int) (marginTop + bitmapTopOffset), null);
                    }
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As in the parameter view, the width only grows to the offered size here.
        // setWaveDataListArray is the only place it is lowered.
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

        if (viewWidth < measuredWidth) {
            viewWidth = measuredWidth;
        }

        // With no rows, waveUnits and viewHeight keep whatever they held before.
        if (waveDataList != null) {
            // The rows are rebuilt on every pass, so the previous pass's rows go first.
            waveUnits.clear();
            float top = marginTop;

            // Builds one WaveStyle per row, stacked downward from marginTop.
            for (List<WaveData> waveDataList : (List<List<WaveData>>) waveDataList) {
                float height = waveHeight + top;
                float rowTop = top;
                float right = viewWidth;
                float bottom = height;
                RectF headerRect = new RectF(0.0f, rowTop, right, bottom);

                // The first chunk supplies the row's display settings, so every row must hold at
                // least one chunk.
                WaveData waveData0 = waveDataList.get(0);
                WaveDisplayInfo displayInfo = new WaveDisplayInfo();
                displayInfo.tag = waveData0.getTag();
                displayInfo.name = waveData0.getName();
                // 关键参数配置
                displayInfo.speed = waveData0.getSpeed();
                displayInfo.gain = waveData0.getGain();
                displayInfo.color = waveData0.getColor();
                displayInfo.paceColor = waveData0.getPaceColor();
                int sampleRate = waveData0.getSampleRate();
                waveData0.getUnit();
                displayInfo.scaleType = waveData0.getScaleType();
                displayInfo.scales = waveData0.getScales();
                displayInfo.mix = waveData0.getMix();
                displayInfo.max = waveData0.getMax();
                // The speed read from the data is replaced by 4, so chunk width matches the one
                // used for sizing and for the cursor.
                displayInfo.speed = 4;
                WaveStyle waveStyle = new WaveStyle();
                waveStyle.gainScale = 1.0f;
                waveStyle.gainLabel = "X1";
                waveStyle.displayInfo = displayInfo;
                waveStyle.rowHeight = rowHeight;
                waveStyle.density = density;
                waveStyle.textSize = 14.0f * density;
                waveStyle.wavePath = new Path();
                waveStyle.wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                waveStyle.wavePaint.setStrokeWidth(2.0f);
                waveStyle.wavePaint.setStyle(Style.STROKE);
                waveStyle.wavePaint.setAntiAlias(true);
                waveStyle.flatPath = new Path();
                waveStyle.flatPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                waveStyle.flatPaint.setStrokeWidth(2.0f);
                waveStyle.flatPaint.setStyle(Style.STROKE);
                waveStyle.flatPaint.setAntiAlias(true);
                int speed = displayInfo.speed;
                float[] dashIntervals = new float[]{5.0f, 10.0f, 5.0f, 10.0f};
                // Dashes are 5 px on and 10 px off, and this paint draws the runs of invalid
                // samples.
                waveStyle.flatPaint.setPathEffect(new DashPathEffect(dashIntervals, 1.0f));
                waveStyle.chunkWidth = WaveStyle.speedToMm(speed) * columnWidth;
                // Example: a 100 px chunk at 250 samples gives 0.4 px between samples.
                waveStyle.sampleSpacing = waveStyle.chunkWidth / (float) sampleRate;
                // These paints are static on WaveStyle, so the size is shared by all rows.
                WaveStyle.valueTextPaint.setTextSize(9 * density);
                WaveStyle.calibrationTextPaint.setTextSize(9 * density);
                waveStyle.markerHalfHeight = rowHeight * 5.0f;
                waveStyle.dataStartX = 30 * density;
                waveStyle.handleStatus = handleStatus;
                // Gain 4 halves the marker height, matching the shorter row height that setECGGain
                // sets for that gain.
                waveStyle.gainScale = ecgGain == 4 ? 0.5f : 1.0f;
                waveStyle.gainLabel = ecgGain == 4 ? "X0.5" : "X1";
                waveStyle.markerHalfHeight *= waveStyle.gainScale;
                waveStyle.waveDataArray = waveDataList.toArray(new WaveData[waveDataList.size()]);
                waveStyle.headerRect = headerRect;
                waveStyle.dataPaddingLeft = 0.0f * density;
                waveStyle.paddingTop = 12 * density;
                // The content rectangle is the header rectangle inset by 12 dp top and bottom. For
                // a 200 px row at density 2 it is 176 px tall.
                float contentLeft = headerRect.left + waveStyle.dataPaddingLeft;
                float contentTop = headerRect.top + waveStyle.paddingTop;
                float contentRight = headerRect.right - waveStyle.dataPaddingLeft;
                float contentBottom = headerRect.bottom - waveStyle.paddingTop;
                waveStyle.contentRect = new RectF(contentLeft, contentTop, contentRight, contentBottom);
                // centerY is the baseline for the calibration bar, the markers and the dashed
                // runs.
                waveStyle.centerY = (waveStyle.contentRect.top + waveStyle.contentRect.bottom) / 2.0f;
                waveUnits.add(waveStyle);
                // rowTop is this row's top, so the next row starts waveHeight + 2 px
                // lower.
                top = rowTop + waveHeight + 2.0f;
            }
            // After the loop top equals marginTop + rows * (waveHeight + 2).
            viewHeight = (int) top;
        }

        // Uses the width and height kept in fields, whatever spec mode the parent passed.
        setMeasuredDimension(viewWidth, viewHeight);
    }
}
