/*
 * Draws a parameter value on a coloured box whose colour depends on the numeric value. The text is
 * fitted to the content width, the value is parsed as a float to pick the box and text colours,
 * and then a box sized to the padded text is filled behind it. Unreliable values are drawn as
 * outlined text. Values that are not numbers keep the parameter's own colour on the dark default
 * box.
 */
package app.alarm.graphics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.wellania.alarmguard.manager.model.Parameter;

import cell.AlarmItemData;
import drawing.TextMetrics;
import util.TextEllipsizer;

public final class ColoredValueItem extends ParamItem {
    public ColoredValueItem(AlarmItemData data, float scale) {
        super(data, scale);
    }

    @Override
    public final void layout(float left) {
        float width = 51f * scale;
        float height = paramHeight;
        layoutRects(left, height, width);
    }

    @Override
    public final void drawContent(Canvas canvas)
    {
        Parameter param = data.main;
        String str = param.getValue();
        int textSize = (int) (32 * scale);
        Paint paint = valuePaint;
        paint.setTextSize(textSize);
        // Adjusts valuePaint's size so the raw value fits the tile width before it is measured.
        TextEllipsizer.fitTextSize(str, contentRect.width(), paint);

        float x = contentRect.left;
        float y = contentRect.centerY();

        float valueWidth = TextMetrics.textWidth(paint, str);
        float valueHeight = TextMetrics.textHeight(paint, str);

        new RectF(contentRect.left, y - (valueHeight + gap) / 2, valueWidth + gap + contentRect.left, y + (valueHeight + gap) / 2);

        // Values below 1 are highlighted yellow, values below 0.3 red
        int textColor = param.getColor();
        // The default box colour is the same as backgroundPaint's default fill, so a value of 1 or
        // more, or a non-numeric value, shows no visible highlight.
        int color = 0xFF080808;
        try {
            float parsed = Float.parseFloat(str);
            // Worked cases: "0.5" gives a yellow box with black text, "0.2" fails this test and
            // matches the next one to get a red box, and "1.2" keeps the defaults.
            if (parsed >= 0.3 && parsed < 1)
            {
                color = 0xFFFFFF33;
                textColor = Color.BLACK;
            }
            if (parsed < 0.3)
            {
                color = 0xFFFC4F4F;
                textColor = Color.BLACK;
            }
        } catch (NumberFormatException e) { }
        paint = valuePaint;
        paint.setColor(textColor);
        // padShortValue adds a trailing space to values of three or more characters, so "0.25" is
        // measured and drawn as "0.25 " and the box extends past the last digit.
        String value = padShortValue(param.getValue());
        TextEllipsizer.fitTextSize(value, contentRect.width(), paint);
        float paddedWidth = TextMetrics.textWidth(paint, value) + gap;
        float paddedHeight = TextMetrics.textHeight(paint, value) + gap;
        // The box is gap wider and taller than the padded text, centred vertically on the row and
        // starting at the left edge of the content.
        RectF rect = new RectF(contentRect.left, y - paddedHeight / 2, paddedWidth + contentRect.left, paddedHeight / 2 + y);
        highlightPaint.setColor(color);
        canvas.drawRect(rect, highlightPaint);
        // Unreliable values are stroked with rounded joins to show them in outline; the style goes
        // back to FILL afterwards because valuePaint is shared by every item.
        if (param.isUnreliable()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            canvas.drawText(value, x, TextMetrics.baselineY(paint, y), paint);
            paint.setStyle(Paint.Style.FILL);
        } else {
            canvas.drawText(value, x, TextMetrics.baselineY(paint, y), paint);
        }
    }
}
