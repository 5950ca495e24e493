/*
 * Draws a parameter tile whose value sits centred inside a ring. layout derives the circle centre
 * and radius from contentRect after layoutRects, and drawContent uses them, so layout must come
 * first. The ring is a circle in the parameter's source colour covered by a smaller white circle,
 * and the value text is drawn over both. The header uses white as its fallback colour.
 */
package app.alarm.graphics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.wellania.alarmguard.manager.model.Parameter;

import cell.AlarmItemData;
import drawing.TextMetrics;

public final class CircleValueItem extends ParamItem {
    public static final Paint boldCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * penWidth sets how much smaller the inner white circle is, and that difference is the visible
     * ring thickness.
     */
    public float penWidth, centerX, centerY, radius;

    static {
        boldCenterPaint.setTypeface(Typeface.create("Roboto-Bold", Typeface.BOLD));
        boldCenterPaint.setTextAlign(Paint.Align.CENTER);
    }

    public CircleValueItem(AlarmItemData data, float scale) {
        super(data, scale);
    }

    @Override
    public final void layout(float left) {
        float width = 51f * scale;
        float height = paramHeight;
        layoutRects(left, height, width);

        centerX = (contentRect.left + contentRect.right) / 2;
        centerY = (contentRect.top + contentRect.bottom) / 2;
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
        highlightPaint.setColor(Color.WHITE);
        // Drawing the white circle second covers everything except an outer band penWidth wide,
        // which forms the ring.
        canvas.drawCircle(centerX, centerY, radius - penWidth, highlightPaint);

        String value = param.getValue();
        // A single character is drawn at 32 and anything longer at 24, both multiplied by scale;
        // unlike CircleLabelItem the size is not truncated to an int.
        float valueSize = value.length() <= 1 ? 32 : 24;
        boldCenterPaint.setTextSize(valueSize * scale);

        canvas.drawText(value, centerX, TextMetrics.baselineY(boldCenterPaint, contentRect.centerY()), boldCenterPaint);
    }
}
