/*
 * Draws a value the same way as TextItem, but lays the tile out 60 units wide instead of 51, both
 * multiplied by scale.
 */
package app.alarm.graphics;

import cell.AlarmItemData;

public final class TallTextItem extends TextItem {
    public TallTextItem(AlarmItemData data, float scale) {
        super(data, scale);
    }

    @Override
    public final void layout(float left) {
        float width = 60 * scale;
        float height = paramHeight;
        layoutRects(left, height, width);
    }
}
