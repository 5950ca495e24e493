package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Text measuring and placing for the canvas-drawn parameter cells and wave rows. The cells
 * (app.alarm.graphics.ParamItem) extend it and carry here the handle status of the alarm they
 * belong to, which they draw dimmed when it is handled.
 */
public class TextMetrics {
    /**
     * The alarm's GradeAlarmHandleStatus, or null; set by BaseLayoutParamView when it builds the
     * cell.
     */
    public Object handleStatus;

    public static float textWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    /**
     * The height of the ink of text, from its bounds.
     */
    public static float textHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /**
     * The baseline that centres the paint's line of text on centerY.
     */
    public static float baselineY(Paint paint, float centerY) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return centerY - (fm.ascent + fm.descent) / 2;
    }

    /**
     * The baseline that puts the top of the paint's line of text at top.
     */
    public static float baselineFor(Paint paint, int top) {
        return top - paint.getFontMetrics().ascent;
    }

    public static void drawVerticallyCentered(Canvas canvas, String text, float x, float centerY, Paint paint) {
        canvas.drawText(text, x, baselineY(paint, centerY), paint);
    }
}
