package wave;

/**
 * How one wave row is shown, copied by StaticWaveView from the row's first WaveData.
 */
public final class WaveDisplayInfo {
    public int tag;
    public String name;
    public int speed;
    public int gain;
    public int color;
    public int paceColor;
    public int scaleType;
    public String[] scales;
    public float mix;
    public float max;
}
