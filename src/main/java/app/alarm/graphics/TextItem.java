/*
 * Draws a parameter's value as plain text at 32 times scale in a tile 51 units wide. It uses
 * drawValue, so alarm priority highlighting and the outline style for unreliable values still
 * apply.
 */
package app.alarm.graphics;

import android.graphics.Canvas;

import com.wellania.alarmguard.manager.model.Parameter;

import cell.AlarmItemData;

public class TextItem extends ParamItem {
    public TextItem(AlarmItemData cellData, float scale) {
        super(cellData, scale);
    }

    @Override
    public void layout(float left) {
        float width = 51 * scale;
        float height = paramHeight;
        layoutRects(left, height, width);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        Parameter param = data.main;
        int textSize = (int) (32 * scale);
        valuePaint.setTextSize(textSize);
        // padShortValue adds a trailing space to values of three or more characters, so the
        // highlight box extends past the last character.
        drawValue(canvas, param, contentRect, valuePaint, padShortValue(param.getValue()));
    }
}
