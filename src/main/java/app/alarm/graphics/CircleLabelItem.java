/*
 * Draws a parameter tile whose value sits centred inside a filled circle. layout builds the
 * standard rows through layoutRects and then derives the circle from contentRect, so it must run
 * before drawContent reads centerX, centerY and radius. The header is drawn with white as its
 * fallback colour, the circle is filled with the parameter's source colour, and the value is drawn
 * on top in the parameter's own colour.
 */
package app.alarm.graphics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.wellania.alarmguard.manager.model.Parameter;

import cell.AlarmItemData;
import drawing.TextMetrics;

public final class CircleLabelItem extends ParamItem {
    /**
     * Static, so every instance shares this paint; drawContent sets its size and colour on each
     * call instead of relying on earlier state.
     */
    public static final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        centerTextPaint.setTypeface(Typeface.create("Roboto-Bold", Typeface.BOLD));
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public float centerX, centerY, radius;

    public CircleLabelItem(AlarmItemData data, float scale) {
        super(data, scale);
    }

    @Override
    public final void layout(float left) {
        float width = 51f * scale;
        float height = paramHeight;
        layoutRects(left, height, width);

        centerX = (contentRect.left + contentRect.right) / 2;
        centerY = (contentRect.top + contentRect.bottom) / 2;
        // Half the content height makes the circle touch the top and bottom of the content row; at
        // scale 1 that row is 37.33 tall, so the diameter of 37.33 also fits inside the 51 wide
        // tile.
        radius = contentRect.height() / 2;
    }

    @Override
    public final void drawHeader(Canvas canvas, int color) {
        super.drawHeader(canvas, Color.WHITE);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        Parameter param = data.main;

        highlightPaint.setColor(param.getSrcColor());

        canvas.drawCircle(centerX, centerY, radius, highlightPaint);

        String value = param.getValue();
        // One character gets the larger size, so "7" is drawn at 32 and "12" at 24; an empty value
        // has length 0 and also gets 32.
        float valueSize = value.length() <= 1 ? 32 : 24;
        // The cast truncates, so at scale 1.5 a size of 24 becomes 36 and 32 becomes 48.
        centerTextPaint.setTextSize((int)(valueSize * scale));

        centerTextPaint.setColor(param.getColor());
        canvas.drawText(value, centerX, TextMetrics.baselineY(centerTextPaint, contentRect.centerY()), centerTextPaint);
    }
}
