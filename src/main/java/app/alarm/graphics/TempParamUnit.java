package app.alarm.graphics;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.wellania.alarmguard.manager.model.Parameter;

import cell.AlarmItemData;
import drawing.TextMetrics;

/**
 * A temperature: the value, then its unit in smaller text. BaseLayoutParamView sets both text
 * sizes after construction (a smaller value size above 50, i.e. for Fahrenheit values).
 */
public final class TempParamUnit extends ParamItem {
    public int valueTextSize, unitTextSize;

    public TempParamUnit(AlarmItemData data, float scale) {
        super(data, scale);
    }

    @Override
    public final void layout(float left) {
        float width = 60 * scale;
        float height = paramHeight;
        layoutRects(left, height, width);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        Parameter param = data.main;
        String unit = param.getUnit();
        // The unit is measured at its own size first, so the value is fitted to what is left.
        valuePaint.setTextSize(unitTextSize);
        float unitWidth = TextMetrics.textWidth(valuePaint, unit);
        valuePaint.setTextSize(valueTextSize);
        RectF valueRect = new RectF(contentRect.left, contentRect.top, contentRect.right - unitWidth - spacing, contentRect.bottom);
        drawValue(canvas, param, valueRect, valuePaint, param.getValue());

        float x = contentRect.left + TextMetrics.textWidth(valuePaint, param.getValue()) + gap;
        valuePaint.setTextSize(unitTextSize);
        valuePaint.setColor(param.getColor());
        TextMetrics.drawVerticallyCentered(canvas, unit, x, contentRect.centerY(), valuePaint);
    }
}
