package util;

import android.graphics.Paint;

/**
 * Fits a line of text into a width by shrinking the paint's text size.
 */
public final class TextEllipsizer {

    /**
     * Lowers the paint's text size, a pixel at a time, until text fits width; a size that already
     * fits is kept. Callers that share the paint restore the size themselves.
     */
    public static void fitTextSize(String text, float width, Paint paint) {
        float size = paint.getTextSize();
        while (size > 1 && paint.measureText(text) > width) {
            size--;
            paint.setTextSize(size);
        }
    }
}
