/*
 * Draws two values on one line as "main/subA" above a smaller "(subB)" line. layout splits the
 * content row into a top and a bottom row and sets both text sizes, so it must run before
 * drawContent. The top row is fitted as one combined string, and then each part is drawn
 * separately: the first value, a slash in the first value's colour, and the second value to the
 * right of the slash. drawValue draws each value and applies that value's own alarm highlight.
 */
package app.alarm.graphics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.wellania.alarmguard.manager.model.Parameter;

import cell.AlarmItemData;
import drawing.TextMetrics;
import util.TextEllipsizer;

public final class DualValueItem extends ParamItem {
    /**
     * Set in layout from scale, for example 20 and 11 at scale 1, with the cast dropping
     * fractions.
     */
    public int topTextSize, bottomTextSize;

    public DualValueItem(AlarmItemData data, float scale) {
        super(data, scale);
    }

    @Override
    public final void layout(float left) {
        float width = 78f * scale;
        float height = paramHeight;
        layoutRects(left, height, width);

        topRow = new RectF(contentRect.left, contentRect.top, contentRect.right, contentRect.top + 23.66f * scale);
        // The content row is 37.33 tall at scale 1, so the top row gets 23.66 of it and the bottom
        // row the remaining 13.67.
        bottomRow = new RectF(contentRect.left, contentRect.top + 23.66f * scale, contentRect.right, contentRect.bottom);

        topTextSize = (int) (20 * scale);
        bottomTextSize = (int) (11 * scale);
    }

    /**
     * Both rows are null until layout runs.
     */
    public RectF topRow, bottomRow;

    @Override
    public final void drawContent(Canvas canvas) {
        // 1st row
        {
            String str = data.main.getValue() + "/" + data.subA.getValue();
            Paint paint = valuePaint;
            paint.setTextSize(topTextSize);
            // Fitting the combined text makes both values share one size that fits the whole row;
            // both subA and subB must be non-null here.
            TextEllipsizer.fitTextSize(str, topRow.width(), paint);
            Parameter first = data.main;
            float w1 = TextMetrics.textWidth(paint, first.getValue());
            Parameter second = data.subA;
            drawValue(canvas, first, topRow, paint, null);
            float w2 = TextMetrics.textWidth(paint, "/");
            // The slash starts one gap after the first value, where the highlight box that
            // drawValue draws around that value ends.
            float x = topRow.left + w1 + gap;
            float y = topRow.centerY();
            paint.setColor(first.getColor());

            canvas.drawText("/", x, TextMetrics.baselineY(paint, y), paint);

            // The second value gets whatever width is left to the right of the slash.
            RectF rect = new RectF(x + w2, topRow.top, topRow.right, topRow.bottom);
            drawValue(canvas, second, rect, paint, null);
        }

        // 2nd row
        {
            Parameter third = data.subB;
            String value = "(" + third.getValue() + ")";
            Paint paint = valuePaint;
            paint.setTextSize(bottomTextSize);
            // Passing the bracketed text explicitly stops drawValue from falling back to the bare
            // value.
            drawValue(canvas, third, bottomRow, paint, value);
        }
    }

}
