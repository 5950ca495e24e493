/*
 * Base class for a parameter tile in an alarm row, which holds the shared paints, the row geometry
 * and the common drawing steps. A subclass implements layout, normally through layoutRects, and
 * drawContent; drawMeasureTime is the full draw, which paints the background and then calls
 * drawHeader, drawContent and finally draws the measurement time. The paints are static, so every
 * tile shares them: each draw sets sizes and colours before use, and sizes changed by text fitting
 * are restored. The constructor resets the name and time text sizes, so the scale of the most
 * recently built item sets those shared sizes.
 */
package app.alarm.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.format.DateFormat;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.model.GradeAlarmHandleStatus;
import com.wellania.alarmguard.manager.model.Parameter;

import cell.AlarmItemData;
import drawing.TextMetrics;
import util.StringUtils;
import common.DateFormatter;
import util.TextEllipsizer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class ParamItem extends TextMetrics {
    public static final Paint backgroundPaint;
    public static final Paint valuePaint;
    public static final Paint highlightPaint;
    public static final Paint namePaint;
    public static final Paint timePaint;
    public static final Bitmap alarmTipIcon;
    /**
     * Read once when the class loads and again in each constructor; layout implementations use it
     * as the full tile height.
     */
    public static int paramHeight;

    static {
        // Class loading needs the AlarmGuardApp instance to exist already, because it reads a
        // dimension and a bitmap from its resources.
        paramHeight = AlarmGuardApp.getInstance().getResources().getDimensionPixelSize(R.dimen.param_height);
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(0xFF080808);

        backgroundPaint.setStyle(Paint.Style.FILL);

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTypeface(Typeface.create(" Roboto-Regular", Typeface.NORMAL));

        highlightPaint = new Paint();

        namePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        namePaint.setTypeface(Typeface.create("Roboto-Medium", Typeface.NORMAL));

        timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        timePaint.setTypeface(Typeface.create("Roboto-Medium", Typeface.NORMAL));

        alarmTipIcon = BitmapFactory.decodeResource(AlarmGuardApp.getInstance().getResources(), R.mipmap.alarm_tip);
    }

    public final AlarmItemData data;
    public final float scale;
    /**
     * Spacing values scaled to the tile; at scale 2 the gap is 6.66, padding is 10 and spacing is
     * 4.
     */
    public final float gap;
    public final float padding;
    public final float spacing;
    public RectF headerRect;
    public RectF nameRect;

    /**
     * When true, drawValue highlights any value whose alarm priority is above 1, even if the value
     * is not reset.
     */
    public boolean showPriority = true;
    public RectF contentRect;
    public RectF timeRect;

    public ParamItem(AlarmItemData data, float scale) {
        paramHeight = AlarmGuardApp.getInstance().getResources().getDimensionPixelSize(R.dimen.param_height);
        this.data = data;
        this.scale = scale;
        this.gap = 3.33f * scale;
        this.padding = 5.0f * scale;
        this.spacing = 2.0f * scale;

        float headerNamePx = 10.0f * scale;
        namePaint.setTextSize(headerNamePx);

        float timeNamePx = scale * 9.0f;
        timePaint.setTextSize(timeNamePx);
        timePaint.setColor(0xCCFFFFFF);
    }

    /**
     * Only values of three or more characters get a trailing space, so "120" becomes "120 " while
     * "12", empty and null come back unchanged.
     */
    public static String padShortValue(String value) {
        if (StringUtils.isNotEmpty(value) && value.length() >= 3) {
            return value + " ";
        }
        return value;
    }

    /**
     * The Parameter argument hides the data field inside this method. Sizing and measuring always
     * use valuePaint, and every caller shown passes valuePaint as paint.
     */
    public final void drawValue(Canvas canvas, Parameter data, RectF contentRect, Paint paint, String value) {
        // A null or empty value falls back to the parameter's own value, so callers can pass a
        // decorated string or nothing.
        if (StringUtils.isEmpty(value)) {
            value = data.getValue();
        }
        TextEllipsizer.fitTextSize(value, contentRect.width(), valuePaint);

        float x = contentRect.left;
        float y = contentRect.centerY();

        float valueWidth = TextMetrics.textWidth(valuePaint, value);
        float valueHeight = TextMetrics.textHeight(valuePaint, value);

        RectF backgroundRect = new RectF(x, y - (valueHeight + gap) / 2, valueWidth + gap + x, y + (valueHeight + gap) / 2);

        // The condition comes down to priority above 1 together with either reset or showPriority.
        // For example, priority 3 with showPriority true gives a yellow box with black text.
        if (data.isReset() && data.getAlarmPriority() > 1 || (data.getAlarmPriority() > 1 && showPriority)) {
            int backgroundColor;
            switch (data.getAlarmPriority()) {
                case 2:
                    backgroundColor = 0xFF00EAFF;
                    break;
                case 3:
                    backgroundColor = 0xFFFFFF33;
                    break;
                case 4:
                case 5:
                    backgroundColor = 0xFFFC4F4F;
                    break;
                default:
                    // Priorities above 5 take this branch and get a black box.
                    backgroundColor = Color.BLACK;
                    break;
            }
            highlightPaint.setColor(backgroundColor);

            int priority = data.getAlarmPriority();
            // White text is used only on the red box for priorities 4 and 5; cyan and yellow boxes
            // get black text.
            int textColor = (priority == 4 || priority == 5) ? Color.WHITE : Color.BLACK;
            paint.setColor(textColor);

            canvas.drawRect(backgroundRect, highlightPaint);
        } else if (data.getTdSource2() == 100) {
            paint.setColor(0xFFA68BCA);
        } else {
            paint.setColor(data.getColor());
        }

        // Unreliable values are stroked in outline with a fixed 2-pixel width; the style returns
        // to FILL because the paint is shared.
        if (data.isUnreliable()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            canvas.drawText(value, x, TextMetrics.baselineY(paint, y), paint);
            paint.setStyle(Paint.Style.FILL);
        } else {
            TextMetrics.drawVerticallyCentered(canvas, value, x, y, paint);
        }
    }

    /**
     * A non-empty customName replaces the parameter name. The paint size is saved before fitting
     * and restored afterwards, and the alarm tip icon goes just to the right of the drawn name.
     */
    public void drawHeader(Canvas canvas, int color) {
        namePaint.setColor(color);
        AlarmItemData data = this.data;
        Parameter main = data.main;
        Parameter subA = data.subA;
        Parameter subB = data.subB;

        String name = StringUtils.isEmpty(data.customName) ? main.getName() : data.customName;

        float nameSize = namePaint.getTextSize();
        TextEllipsizer.fitTextSize(name, nameRect.width(), namePaint);
        float shortenedNameSize = namePaint.getTextSize();

        TextMetrics.drawVerticallyCentered(canvas, name, nameRect.left, nameRect.centerY(), namePaint);

        float width = TextMetrics.textWidth(namePaint, name);

        float alarmTipRight = nameRect.left + width + spacing;

        boolean mainTip = main.isAlarmSwitch();
        // subA and subB may be null here, and a missing one counts as having its alarm switch off.
        boolean subATip = subA != null ? subA.isAlarmSwitch() : false;
        boolean subBTip = subB != null ? subB.isAlarmSwitch() : false;

        // The tip icon appears only when none of the three parameters has its alarm switch on and
        // the main tag is 1 or 472.
        if (!mainTip && !subATip && !subBTip && (main.getTag() == 1 || main.getTag() == 472)) {
            canvas.drawBitmap(alarmTipIcon, alarmTipRight, nameRect.top, null);
        }

        if (nameSize != shortenedNameSize)
            namePaint.setTextSize(nameSize);
    }

    public abstract void drawContent(Canvas canvas);

    /**
     * Must run before any draw, since the rectangles stay null until layoutRects sets them.
     */
    public abstract void layout(float left);

    public final void drawMeasureTime(Canvas canvas) {
        GradeAlarmHandleStatus gradeAlarmHandleStatus = (GradeAlarmHandleStatus) handleStatus;
        if (gradeAlarmHandleStatus != null && gradeAlarmHandleStatus.isHandle()) {
            backgroundPaint.setColor(0xFF1D1D1D);
        } else {
            backgroundPaint.setColor(0xFF080808);
        }
        canvas.drawRect(headerRect, backgroundPaint);

        AlarmItemData data = this.data;
        Parameter main = data.main;

        drawHeader(canvas, main.getColor());
        drawContent(canvas);

        String measureTime = main.getMeasure();
        String time = "";

        if (StringUtils.isNotEmpty(measureTime)) {
            try {
                Date date = DateFormatter.parse(measureTime);
                StringBuilder builder = new StringBuilder().append("@");
                if (DateFormat.is24HourFormat(AlarmGuardApp.getInstance())) {
                    // Sets a shared static pattern on each draw from the device's 24-hour setting,
                    // so 14:05 shows as "@14:05" or as "@02:05 PM".
                    DateFormatter.timePattern = "HH:mm";
                } else {
                    DateFormatter.timePattern = "hh:mm a";
                }
                // A null parsed date still leaves "@", which is not empty and is drawn alone.
                time = builder
                        .append(date == null ? "" : new SimpleDateFormat(DateFormatter.timePattern).format(date))
                        .toString();
            } catch (ParseException e) {
                // If parsing fails, time stays empty and no time label is drawn.
                e.printStackTrace();
            }
        }

        if (StringUtils.isNotEmpty(time)) {
            timePaint.setColor(main.getColor());
            TextMetrics.drawVerticallyCentered(canvas, time, timeRect.left, timeRect.centerY(), timePaint);
        }
    }

    // Stacks the name, content and time rows below a top padding; headerRect covers the whole item.
    public final void layoutRects(float left, float height, float width) {
        float scale = this.scale;
        // At scale 1 the rows fall at 6 to 17.67 for the name, 17.67 to 55 for the content and 55
        // to 65.67 for the time, while headerRect spans from 0 to the full tile height.
        float nameTop = 6.0f * scale;
        float contentTop = 11.67f * scale + nameTop;
        float timeTop = 37.33f * scale + contentTop;
        float right = width + left;

        headerRect = new RectF(left, 0, right, height);
        nameRect = new RectF(left, nameTop, right, contentTop);
        contentRect = new RectF(left, contentTop, right, timeTop);
        timeRect = new RectF(left, timeTop, right, scale * 10.67f + timeTop);
    }
}
