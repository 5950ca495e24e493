/*
 * Draws a wide tile with three rows: a source label on a coloured box, a name with its unit, and a
 * large value. layout keeps the base rows but replaces contentRect and adds headerRect2 beneath
 * the name row. drawContent draws the header with a white fallback colour, then the name and unit
 * line, then the value through drawValue. Changes to the shared namePaint size are undone after
 * drawing, so other items are not left with a shrunken size.
 */
package app.alarm.graphics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.wellania.alarmguard.manager.model.Parameter;

import cell.AlarmItemData;
import drawing.TextMetrics;
import util.TextEllipsizer;
import text.WideTextChecker;

public final class HeaderItem extends ParamItem {
    /**
     * A static label paint shared by every header tile; drawHeader resets its size and colour on
     * each call.
     */
    public static final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        labelPaint.setTypeface(Typeface.create("Roboto-Medium", Typeface.NORMAL));
    }

    public HeaderItem(AlarmItemData data, float scale) {
        super(data, scale);
    }

    @Override
    public final void layout(float left) {
        float width = 100 * scale;
        float height = paramHeight;
        layoutRects(left, height, width);

        headerRect2 = new RectF(left, nameRect.bottom, left + width, nameRect.bottom + 20 * scale);
        // At scale 1 the name row ends at 17.67, so headerRect2 covers 17.67 to 37.67 and the
        // content covers 37.67 to 67.67.
        contentRect = new RectF(left, headerRect2.bottom, left + width, headerRect2.bottom + 30 * scale);
    }

    public RectF headerRect2;

    @Override
    public final void drawHeader(Canvas canvas, int color) {
        Parameter title = data.main;
        String name = title.getSource();
        boolean hasChinese = WideTextChecker.containsWideText(name);
        int length = name.length();
        // Wide text is cut sooner. A 20-character Latin name becomes its first 16 characters plus
        // "...", and a 15-character wide-text name becomes 12 characters plus "...".
        if (hasChinese) {
            if (length > 13)
                name = name.substring(0, 12) + "...";
        } else {
            if (length > 17)
                name = name.substring(0, 16) + "...";
        }
        Paint paint = labelPaint;
        paint.setTextSize(scale * 10.0f);
        TextEllipsizer.fitTextSize(name, super.nameRect.width(), paint);

        float width = TextMetrics.textWidth(paint, name);
        RectF rect = new RectF(super.nameRect.left, super.nameRect.top, super.nameRect.left + width + gap, super.nameRect.bottom);

        // A tdSource1 of zero counts as unset, and the colour passed in by the caller is used
        // instead.
        int titleColor = title.getTdSource1() != 0 ? title.getTdSource1() : color;

        paint.setColor(titleColor);
        int backgroundColor = title.getSrcColor();
        // The background box is measured with valuePaint at its current size, while the label
        // itself is drawn with labelPaint.
        TextEllipsizer.fitTextSize(name, rect.width(), valuePaint);

        float x = rect.left;
        float y = rect.centerY();

        float valueWidth = TextMetrics.textWidth(valuePaint, name) + gap;
        float valueHeight = TextMetrics.textHeight(valuePaint, name) + gap;

        // The box is centred on the name row and is gap larger than the measured text in each
        // direction.
        RectF backgroundRect = new RectF(rect.left, y - valueHeight / 2, rect.left + valueWidth, y + valueHeight / 2);

        highlightPaint.setColor(backgroundColor);

        canvas.drawRect(backgroundRect, highlightPaint);
        canvas.drawText(name, x, TextMetrics.baselineY(labelPaint, y), labelPaint);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        Parameter mainParam = data.main;
        // The header is drawn here with a white fallback; when drawMeasureTime is the caller it
        // has already drawn the header once with the parameter colour, and this second pass paints
        // over it.
        drawHeader(canvas, Color.WHITE);
        // A tdSource2 of 100 gets the same purple that drawValue uses for such parameters.
        if (mainParam.getTdSource2() == 100) {
            super.namePaint.setColor(0xFFA68BCA);
        } else {
            super.namePaint.setColor(Color.WHITE);
        }
        String name = mainParam.getName();
        // For example, a name "Temp" with unit "C" becomes "Temp(C)".
        String unit = "(" + mainParam.getUnit() + ")";

        name += unit;
        float nameSize = super.namePaint.getTextSize();
        TextEllipsizer.fitTextSize(name, headerRect2.width(), super.namePaint);
        float shortenedNameSize = super.namePaint.getTextSize();

        TextMetrics.drawVerticallyCentered(canvas, name, headerRect2.left, headerRect2.centerY(), super.namePaint);

        // fitTextSize may shrink the shared namePaint, so the earlier size is put back for the
        // next item that uses it.
        if (nameSize != shortenedNameSize)
            super.namePaint.setTextSize(nameSize);

        int textSize = (int) (30 * scale);
        valuePaint.setTextSize(textSize);
        valuePaint.setColor(mainParam.getColor());
        // padShortValue adds a trailing space to values of three or more characters before
        // drawValue sizes and draws them.
        drawValue(canvas, mainParam, contentRect, valuePaint, padShortValue(mainParam.getValue()));
    }


}
