package wave;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.wellania.alarmguard.manager.model.WaveData;

/**
 * The geometry, paints and data of one row of StaticWaveView, built on each measure pass. The
 * static paints are shared by all rows.
 */
public final class WaveStyle {
    /** Masks colours drawn on the rows; all bits kept. */
    public static int colorMask = 0xFFFFFFFF;
    public static int calibrationLineColor = Color.WHITE;
    public static final Paint annotationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final Paint valueTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final Paint calibrationTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RectF headerRect;
    public RectF contentRect;
    public float dataPaddingLeft;
    public float paddingTop;
    public float density;
    public float textSize;
    public float rowHeight;
    public float chunkWidth;
    public float sampleSpacing;
    public float dataStartX;
    public float centerY;
    public float markerHalfHeight;
    public float gainScale;
    public String gainLabel;
    public Object handleStatus;
    public WaveDisplayInfo displayInfo;

    public final Paint headerBackgroundPaint = new Paint();
    public final Paint headerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint calibrationLinePaint = new Paint();
    public final Paint valueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint wavePaint;
    public Paint flatPaint;

    public final Path valuePath = new Path();
    public Path wavePath;
    public Path flatPath;

    public WaveData[] waveDataArray;

    {
        calibrationLinePaint.setStrokeWidth(2.0f);
        valueLinePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Millimetres per second of a wave speed code: code 4 is 25 mm/s, and each code below halves
     * the speed (code 2, the respiration waves, is 6.25 mm/s). One WaveData, a second of samples,
     * is this many millimetre columns wide.
     */
    public static float speedToMm(int speed) {
        return (float) (25.0 * Math.pow(2, speed - 4));
    }

    /**
     * The y of a sample: the row's min (mix) to max range spans contentRect's height around
     * centerY; ECG rows are scaled further by gainScale, as their calibration marker is.
     */
    public float valueToY(float value) {
        float y = (value - (displayInfo.max + displayInfo.mix) / 2) / (displayInfo.max - displayInfo.mix) * contentRect.height();
        if (displayInfo.tag >= 5001 && displayInfo.tag <= 5083) {
            y *= gainScale;
        }
        return centerY - y;
    }
}
