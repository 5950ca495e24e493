/*
 * Draws a status code as one of several icons in a tile with a white header fallback colour. The
 * main parameter's value is read as an integer: an empty value or zero clears the content area
 * with the background paint, and any other value picks an icon resource that is decoded and drawn
 * into a square at the left of the content row.
 */
package app.alarm.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.model.Parameter;

import cell.AlarmItemData;

public final class StatusIconItem extends ParamItem {

    public StatusIconItem(AlarmItemData data, float scale) {
        super(data, scale);
    }

    @Override
    public final void layout(float left) {
        float width = 51f * scale;
        float height = paramHeight;
        layoutRects(left, height, width);
    }

    @Override
    public final void drawHeader(Canvas canvas, int color) {
        super.drawHeader(canvas, Color.WHITE);
    }

    @Override
    public final void drawContent(Canvas canvas) {

        Parameter param = data.main;
        String value = param.getValue();
        // Checking isEmpty first keeps parseInt away from an empty string; any other value must be
        // an integer string, because parseInt throws on anything else.
        if (value.isEmpty() || Integer.parseInt(value) == 0) {
            canvas.drawRect(contentRect, backgroundPaint);
        } else {
            // Code 1 and any code outside 2 to 15 keep this default icon.
            int drawable = R.mipmap.status_monitor_hemo_high;
            switch (Integer.parseInt(value)) {
                // Codes 2 to 5 select hemo_* icons, 6 to 10 pulmo_* icons, and 11 to 15 cardio_*
                // icons.
                case 2:
                    drawable = R.mipmap.status_monitor_hemo_middle2high;
                    break;
                case 3:
                    drawable = R.mipmap.status_monitor_hemo_low2high;
                    break;
                case 4:
                    drawable = R.mipmap.status_monitor_hemo_middle;
                    break;
                case 5:
                    drawable = R.mipmap.status_monitor_hemo_low2middle;
                    break;
                case 6:
                    drawable = R.mipmap.status_monitor_pulmo_high;
                    break;
                case 7:
                    drawable = R.mipmap.status_monitor_pulmo_middle2high;
                    break;
                case 8:
                    drawable = R.mipmap.status_monitor_pulmo_low2high;
                    break;
                case 9:
                    drawable = R.mipmap.status_monitor_pulmo_middle;
                    break;
                case 10:
                    drawable = R.mipmap.status_monitor_pulmo_low2middle;
                    break;
                case 11:
                    drawable = R.mipmap.status_monitor_cardio_high;
                    break;
                case 12:
                    drawable = R.mipmap.status_monitor_cardio_middle2high;
                    break;
                case 13:
                    drawable = R.mipmap.status_monitor_cardio_low2high;
                    break;
                case 14:
                    drawable = R.mipmap.status_monitor_cardio_middle;
                    break;
                case 15:
                    drawable = R.mipmap.status_monitor_cardio_low2middle;
                    break;
                default:
                    break;

            }
            // The bitmap is decoded from resources on every draw and not cached.
            Bitmap bitmap = BitmapFactory.decodeResource(AlarmGuardApp.getInstance().getResources(), drawable);
            // The target is a square as wide as the content row is tall, so at scale 1 a 37.33
            // square sits at the left of the 51 wide tile and the bitmap is scaled into it.
            canvas.drawBitmap(bitmap, null, new RectF(contentRect.left, contentRect.top, contentRect.left + contentRect.height(), contentRect.bottom), new Paint());
        }
    }
}
