/*
 * Builds a fixed set of simulated waveform messages and history records from hard-coded sample
 * tables, all at construction time. The sample lists are filled by field initializers and instance
 * initializer blocks, which Java runs before the constructor body. The constructor then creates
 * the three output lists and calls createWaves, recordHistory and packHistoryArrays in that order,
 * and each step reads the list the step before it filled. createWaves turns the five sample tables
 * into WaveData messages through newWaveData, recordHistory wraps each wave with a timestamp into
 * a HistoryWaveData, and packHistoryArrays groups each history entry into a HistoryWaveDataArray.
 * A shared instance is created when the class is initialized, and results are read straight from
 * the public lists.
 */
package alarm.client;

import com.wellania.alarmguard.network.gpb.BasisOuterClass;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Final, so it cannot be subclassed, but the public constructor still lets callers build extra
 * instances, and each one rebuilds every message from scratch.
 */
public final class WaveSimulator {

    /**
     * Built eagerly during class initialization, so the first use of the class already pays for
     * building all waves, history entries and arrays.
     */
    public static final WaveSimulator Instance = new WaveSimulator();

    /**
     * Filled by createWaves in the fixed order lead I, II, III, Pleth, Resp, so indexes 0 to 4 map
     * to those waves. Only the reference is final; the list itself stays mutable and
     * unsynchronized.
     */
    public final ArrayList<BasisOuterClass.WaveData> waves;
    /**
     * One HistoryWaveData per entry of waves, in the same order, appended by recordHistory.
     */
    public final ArrayList<BasisOuterClass.HistoryWaveData> history;
    /**
     * One HistoryWaveDataArray per history entry, in the same order, and each array holds ten
     * copies of that entry.
     */
    public final ArrayList<BasisOuterClass.HistoryWaveDataArray> historyArrays;

    /**
     * Sixty values, the same count as the sample rate of 60 passed for the Pleth wave, all between
     * 23 and 77 and so within the 0 to 130 range that wave declares. Arrays.asList gives a
     * fixed-size list: elements can be replaced with set, but add or remove throw
     * UnsupportedOperationException.
     */
    public final List<Float> plethSamples = Arrays.asList(27f, 26f, 26f, 25f, 24f, 24f, 24f, 24f, 24f, 23f,
            23f, 24f, 24f, 24f, 26f, 32f, 37f, 46f, 64f, 71f, 75f, 77f, 75f, 73f, 68f, 65f, 61f, 55f, 52f, 50f,
            47f, 46f, 46f, 47f, 47f, 47f, 45f, 43f, 41f, 38f, 36f, 33f, 31f, 30f, 28f, 27f, 26f, 26f, 25f, 24f,
            24f, 24f, 24f, 24f, 23f, 23f, 24f, 24f, 24f, 26f);
    /**
     * Values run from -59.99 up to 112, inside the -128 to 127 range declared for the Resp wave.
     * Like the other tables it is a fixed-size Arrays.asList view, and this initializer runs
     * before the ECG initializer blocks below.
     */
    public final List<Float> respSamples = Arrays.asList(
            112f, 112f, 112f, 112f, 112f, 112f, 112f, 110f, 110f, 110f,
            108f, 108f, 108f, 108f, 108f, 106f, 106f, 106f, 106f, 106f,
            104f, 104f, 104f, 104f, 104f, 102f, 102f, 102f, 102f, 102f, 102f, 102f, 102f,
            100f, 100f, 100f, 100f, 100f, 100f, 100f, 98f, 96f, 96f, 96f, 96f, 94f, 94f, 92f, 90f, 90f,
            88f, 88f, 88f, 88f, 86f, 86f, 84f, 84f, 82f, 80f, 80f, 76f, 76f, 74f, 72f, 68f, 66f, 62f, 58f, 56f,
            52f, 48f, 44f, 42f, 38f, 34f, 32f, 26f, 22f, 18f, 14f, 12f, 6f, 2f,
            -1.99f, -3.99f, -9.99f, -13.99f, -15.99f, -19.99f, -23.99f, -27.99f, -29.99f, -33.99f, -35.99f, -39.99f,
            -41.99f, -43.99f, -45.99f, -47.99f, -51.99f, -51.99f, -53.99f, -53.99f, -55.99f,
            -57.99f, -57.99f, -57.99f, -57.99f,
            -59.99f, -59.99f, -59.99f, -59.99f, -59.99f, -59.99f, -59.99f, -59.99f, -59.99f, -59.99f,
            -59.99f, -59.99f, -59.99f, -59.99f, -59.99f, -59.99f, -59.99f, -59.99f, -59.99f, -59.99f,
            -57.99f, -57.99f, -57.99f, -57.99f, -57.99f, -55.99f, -55.99f, -55.99f, -55.99f,
            -53.99f, -53.99f, -53.99f, -51.99f, -51.99f, -51.99f, -49.99f, -49.99f,
            -47.99f, -47.99f, -47.99f, -47.99f, -45.99f, -45.99f, -43.99f, -43.99f, -43.99f,
            -41.99f, -41.99f, -39.99f, -39.99f, -39.99f, -37.99f, -37.99f, -35.99f, -35.99f,
            -33.99f, -33.99f, -33.99f, -31.99f, -31.99f, -29.99f, -29.99f, -27.99f, -27.99f, -27.99f,
            -25.99f, -25.99f, -23.99f, -23.99f, -21.99f, -21.99f, -19.99f, -19.99f, -17.99f, -17.99f,
            -15.99f, -15.99f, -15.99f, -13.99f, -13.99f, -11.99f, -9.99f, -9.99f, -9.99f, -9.99f,
            -5.99f, -5.99f, -5.99f, -3.99f, -3.99f, -1.99f, -1.99f,
            0f, 0f, 2f, 2f, 4f, 6f, 6f, 8f, 8f, 10f, 10f, 12f, 12f, 14f, 16f, 16f, 18f, 18f, 20f, 22f,
            24f, 24f, 26f, 28f, 28f, 30f, 30f, 32f, 34f, 34f, 36f, 36f, 38f, 38f, 40f, 42f, 44f, 44f, 44f,
            46f, 46f, 48f, 50f, 52f, 52f, 54f, 54f, 54f, 56f, 56f, 56f, 58f, 58f, 60f, 60f, 62f, 62f, 62f,
            64f, 64f, 66f, 66f, 66f, 66f, 68f, 68f, 68f, 70f, 70f, 70f, 72f, 72f, 72f,
            74f, 74f, 74f, 74f, 74f, 74f, 76f, 76f, 76f, 76f, 78f, 78f, 78f,
            80f, 80f, 82f, 82f, 82f, 82f, 84f, 84f, 86f, 86f, 86f, 86f, 86f,
            88f, 88f, 88f, 88f, 88f, 88f, 88f, 90f, 90f, 90f, 90f, 90f, 90f, 90f, 90f, 90f,
            92f, 92f, 92f, 92f, 92f, 92f, 94f, 94f, 94f, 96f, 96f, 96f, 96f, 98f, 98f, 98f,
            100f, 100f, 102f, 102f, 102f, 102f, 102f, 104f, 104f, 104f, 106f, 106f, 106f, 108f, 108f,
            110f, 110f, 110f, 110f, 110f, 110f, 110f, 110f, 110f, 110f,
            112f, 112f, 112f, 112f, 112f, 112f, 112f, 112f, 112f, 112f,
            112f, 112f, 112f, 112f, 112f, 112f, 112f, 112f, 112f, 112f,
            112f, 112f, 112f, 112f, 112f, 112f, 112f);
    /**
     * Assigned in the initializer block below rather than inline, so a local baseline constant can
     * be reused across the long flat stretches of the table.
     */
    public final List<Float> ecgISamples;

    {
        final float base = -0.02930403f;
        // The table starts at 0.26373628f, partway down a peak, and ends at -0.024420025f, just
        // above the baseline; peak height in this lead is 0.31746033f.
        ecgISamples = Arrays.asList(0.26373628f, 0.1953602f, 0.15628816f, 0.11721612f, 0.083028086f, 0.04884005f,
                0.014652015f, -0.04884005f, -0.07814408f, -0.07326008f, -0.06837607f, -0.06349207f, -0.05860806f,
                -0.04884005f, -0.03907204f,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base,
                -0.024420025f, -0.01953602f, -0.00976801f, -0.00976801f, -0.00976801f, 0f, 0.00976801f, 0.00976801f,
                0.014652015f, 0.01953602f,
                0.024420025f, 0.02930403f, 0.034188036f, 0.03907204f, 0.03907204f, 0.043956045f, 0.04884005f,
                0.053724054f, 0.05860806f, 0.06349207f, 0.06837607f, 0.06837607f, 0.06837607f, 0.06837607f,
                0.07326008f, 0.07814408f, 0.07814408f, 0.083028086f, 0.08791209f, 0.08791209f, 0.08791209f,
                0.08791209f, 0.0976801f, 0.0976801f, 0.0976801f, 0.0976801f, 0.0976801f, 0.0976801f, 0.092796095f,
                0.08791209f, 0.08791209f, 0.08791209f, 0.083028086f, 0.07814408f, 0.07814408f, 0.07326008f,
                0.06837607f, 0.06837607f, 0.06837607f, 0.05860806f, 0.04884005f, 0.04884005f, 0.04884005f,
                0.04884005f, 0.03907204f, 0.02930403f, 0.01953602f, 0.014652015f, 0.00976801f, 0.00976801f,
                0.00976801f, 0f, -0.014652015f, -0.01953602f, -0.01953602f, -0.01953602f, -0.024420025f,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                -0.024420025f, -0.01953602f, -0.01953602f, -0.01953602f, -0.014652015f, 0f, 0.00976801f, 0.00976801f,
                0.00976801f, 0.014652015f, 0.01953602f, 0.01953602f, 0.024420025f, 0.02930403f, 0.034188036f,
                0.03907204f, 0.03907204f, 0.03907204f, 0.03907204f, 0.03907204f, 0.034188036f, 0.02930403f,
                0.024420025f, 0.01953602f, 0.01953602f, 0.014652015f, 0.00976801f, 0.00976801f, 0.00976801f,
                -0.00976801f, -0.00976801f, -0.00976801f, -0.01953602f,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base,
                -0.03907204f, -0.043956045f, -0.04884005f, -0.053724054f, -0.05860806f, -0.06349207f, -0.06349207f,
                -0.05860806f, -0.01953602f, 0.01953602f, 0.053724054f, 0.08791209f, 0.16605617f, 0.2002442f,
                0.23443224f, 0.26862028f, 0.3028083f, 0.31746033f, 0.2979243f, 0.26373628f, 0.22954823f, 0.1953602f,
                0.15628816f, 0.11721612f, 0.04884005f, 0.014652015f, -0.01953602f, -0.04884005f, -0.07814408f,
                -0.07326008f, -0.06349207f, -0.05860806f, -0.053724054f, -0.04884005f, -0.03907204f,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base,
                -0.024420025f);
    }

    public final List<Float> ecgIISamples;

    {
        // Same baseline value as lead I, declared again because the local from the earlier block
        // is not in scope here.
        final float base = -0.02930403f;
        ecgIISamples = Arrays.asList(0.41025642f, 0.3028083f, 0.24908425f, 0.1953602f, 0.14163615f, 0.08791209f,
                0.034188036f, -0.05860806f, -0.0976801f, -0.092796095f, -0.08791209f, -0.07814408f, -0.06837607f,
                -0.05860806f, -0.04884005f, -0.03907204f, -0.03907204f, -0.034188036f,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base,
                -0.024420025f, -0.01953602f, 0f, 0f, 0f, 0.00976801f, 0.01953602f, 0.024420025f, 0.034188036f,
                0.03907204f, 0.04884005f, 0.05860806f, 0.06349207f, 0.06837607f, 0.07814408f, 0.083028086f,
                0.08791209f, 0.092796095f, 0.0976801f, 0.102564104f, 0.10744811f, 0.10744811f, 0.11233211f,
                0.11721612f, 0.12210012f, 0.12698413f, 0.13675214f, 0.14163615f, 0.14652015f, 0.14652015f,
                0.14652015f, 0.14652015f, 0.15628816f, 0.15628816f, 0.15628816f, 0.15628816f, 0.15628816f,
                0.15628816f, 0.15628816f, 0.15628816f, 0.15140416f, 0.14652015f, 0.14163615f, 0.13675214f,
                0.12698413f, 0.12210012f, 0.11721612f, 0.11233211f, 0.10744811f, 0.0976801f, 0.08791209f,
                0.08791209f, 0.083028086f, 0.07814408f, 0.06837607f, 0.05860806f, 0.04884005f, 0.03907204f,
                0.02930403f, 0.024420025f, 0.01953602f, 0.00976801f, -0.004884005f, -0.00976801f, -0.014652015f,
                -0.01953602f, -0.024420025f,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                -0.024420025f, -0.01953602f, -0.014652015f, -0.00976801f, 0f, 0.01953602f, 0.02930403f, 0.02930403f,
                0.02930403f, 0.034188036f, 0.03907204f, 0.04884005f, 0.053724054f, 0.05860806f, 0.06349207f,
                0.06837607f, 0.06837607f, 0.06837607f, 0.06837607f, 0.06837607f, 0.06349207f, 0.05860806f,
                0.053724054f, 0.043956045f, 0.03907204f, 0.034188036f, 0.02930403f, 0.024420025f, 0.01953602f, 0f,
                -0.004884005f, -0.00976801f, -0.01953602f,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base,
                -0.034188036f, -0.03907204f, -0.04884005f, -0.053724054f, -0.05860806f, -0.06837607f, -0.07814408f,
                -0.08791209f, -0.083028086f, -0.06837607f, -0.00976801f, 0.04884005f, 0.102564104f, 0.15628816f,
                0.26373628f, 0.31257632f, 0.36141637f, 0.41514042f, 0.46886447f, 0.4884005f, 0.45909646f,
                0.41025642f, 0.35653237f, 0.3028083f, 0.24908425f, 0.1953602f, 0.08791209f, 0.034188036f,
                -0.01953602f, -0.05860806f, -0.0976801f, -0.092796095f, -0.07814408f, -0.06837607f, -0.06349207f,
                -0.05860806f, -0.04884005f, -0.03907204f, -0.034188036f,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base, base, base, base, base,
                base, base, base,
                -0.024420025f);
    }

    /**
     * Unlike the other two ECG tables, this one rests on 0 rather than on -0.02930403f between
     * deflections.
     */
    public final List<Float> ecgIIISamples;

    {
        // Declared as a float so each use autoboxes to Float; an int 0 would box to Integer and
        // the call would no longer yield a List<Float>.
        final float zero = 0f;
        ecgIIISamples = Arrays.asList(zero, 0.00976801f, 0.014652015f, 0.01953602f, 0.01953602f, 0.01953602f,
                0.01953602f, 0.024420025f, 0.02930403f, 0.02930403f, 0.02930403f, 0.02930403f, 0.02930403f,
                0.02930403f, 0.02930403f, 0.02930403f, 0.02930403f, 0.02930403f, 0.01953602f, 0.01953602f,
                0.014652015f, 0.00976801f, 0.00976801f, 0.004884005f,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero,
                -0.00976801f, -0.00976801f, -0.00976801f, -0.00976801f, -0.014652015f, -0.024420025f, -0.02930403f,
                -0.00976801f, 0.00976801f, 0.04884005f, 0.06837607f, 0.0976801f, 0.11233211f, 0.14652015f,
                0.16605617f, 0.17582418f, 0.16117217f, 0.12698413f, 0.10744811f, 0.092796095f, 0.05860806f,
                0.03907204f, zero, -0.00976801f, -0.01953602f, -0.01953602f, -0.00976801f, -0.00976801f,
                -0.00976801f, -0.00976801f, -0.004884005f,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero,
                0.00976801f, 0.00976801f, 0.00976801f, 0.00976801f, 0.014652015f, 0.01953602f, 0.01953602f,
                0.02930403f, 0.02930403f, 0.034188036f, 0.03907204f, 0.03907204f, 0.03907204f, 0.03907204f,
                0.03907204f, 0.03907204f, 0.043956045f, 0.04884005f, 0.04884005f, 0.053724054f, 0.05860806f,
                0.05860806f, 0.05860806f, 0.05860806f, 0.05860806f, 0.05860806f, 0.05860806f, 0.05860806f,
                0.05860806f, 0.06349207f, 0.06349207f, 0.05860806f, 0.05860806f, 0.053724054f, 0.04884005f,
                0.04884005f, 0.043956045f, 0.03907204f, 0.03907204f, 0.03907204f, 0.034188036f, 0.02930403f,
                0.02930403f, 0.02930403f, 0.024420025f, 0.014652015f, 0.00976801f, 0.00976801f, 0.00976801f,
                0.00976801f,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero,
                0.004884005f, 0.00976801f, 0.014652015f, 0.01953602f, 0.01953602f, 0.01953602f, 0.01953602f,
                0.024420025f, 0.02930403f, 0.02930403f, 0.02930403f, 0.02930403f, 0.02930403f, 0.02930403f,
                0.02930403f, 0.02930403f, 0.02930403f, 0.02930403f, 0.01953602f, 0.01953602f, 0.014652015f,
                0.00976801f, 0.00976801f, 0.004884005f,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                -0.00976801f, -0.00976801f, -0.00976801f, -0.00976801f, -0.01953602f, -0.024420025f, -0.01953602f,
                -0.00976801f, 0.00976801f, 0.04884005f, 0.06837607f, 0.0976801f, 0.11233211f, 0.14652015f,
                0.16605617f, 0.17582418f, 0.16117217f, 0.12698413f, 0.10744811f, 0.07814408f, 0.05860806f,
                0.01953602f, zero, -0.00976801f, -0.01953602f, -0.01953602f, -0.00976801f, -0.00976801f,
                -0.00976801f, -0.00976801f, -0.004884005f,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero,
                0.00976801f, 0.00976801f, 0.00976801f, 0.00976801f, 0.01953602f, 0.01953602f, 0.024420025f,
                0.02930403f, 0.02930403f, 0.034188036f, 0.03907204f, 0.03907204f, 0.03907204f, 0.03907204f,
                0.03907204f, 0.03907204f, 0.043956045f, 0.04884005f, 0.04884005f, 0.05860806f, 0.05860806f,
                0.05860806f, 0.05860806f, 0.05860806f, 0.05860806f, 0.05860806f, 0.05860806f, 0.05860806f,
                0.05860806f, 0.06349207f);
    }

    /**
     * Copies one set of display settings and samples into an immutable WaveData message. The
     * sample and scale lists are copied into the message, so later changes to the source lists do
     * not reach a built message. name and unit must not be null and neither list may hold null,
     * since the generated protobuf setters reject null with a NullPointerException.
     */
    public static BasisOuterClass.WaveData newWaveData(
            int color,
            List<Float> data,
            int gain,
            float max,
            float min,
            String name,
            int sampleRate,
            int scaleType,
            int speed,
            int tag,
            String unit,
            List<String> scales
    ) {
        // Pace color is not a parameter: every wave built here gets 0xFFFFFFFF. scaleType goes
        // through setScaleTypeValue, which stores the raw enum number, so a number with no
        // matching enum constant is still accepted.
        return BasisOuterClass.WaveData.newBuilder()
                .setColor(color)
                .addAllData(data)
                .setGain(gain)
                .setMax(max)
                .setMin(min)
                .setName(name)
                .setPaceColor(0xFFFFFFFF)
                .setSampleRate(sampleRate)
                .setScaleTypeValue(scaleType)
                .setSpeed(speed)
                .setTag(tag)
                .setUnit(unit)
                .addAllScales(scales)
                .build();
    }

    /**
     * Appends five WaveData messages to waves. It only appends and never clears, so a second call
     * after construction leaves ten entries, and a later recordHistory would then record all ten.
     */
    public final void createWaves() {
        // Symmetric bounds for the three ECG waves, 32765 and -32765, converted to float when
        // passed; the ECG sample values themselves lie between about -0.098 and 0.49.
        final int maxValue = 32765;
        final int minValue = -maxValue;

        // The three ECG leads share color, gain 6, sample rate 500, scale type 3 and speed 4, and
        // differ only in samples, name and tag (5001, 5002, 5003). Arrays.asList() with no
        // arguments is inferred here as an empty List<String>, so these waves carry no scale
        // labels.
        final BasisOuterClass.WaveData wave1 = newWaveData(
                0xFF00FF00,
                ecgISamples,
                6,
                (float) maxValue,
                (float) minValue,
                "I",
                500,
                3,
                4,
                5001,
                "mV",
                Arrays.asList()
        );

        final BasisOuterClass.WaveData wave2 = newWaveData(
                0xFF00FF00,
                ecgIISamples,
                6,
                (float) maxValue,
                (float) minValue,
                "II",
                500,
                3,
                4,
                5002,
                "mV",
                Arrays.asList()
        );

        final BasisOuterClass.WaveData wave3 = newWaveData(
                0xFF00FF00,
                ecgIIISamples,
                6,
                (float) maxValue,
                (float) minValue,
                "III",
                500,
                3,
                4,
                5003,
                "mV",
                Arrays.asList()
        );

        // Pleth uses the 0 to 130 range, and its scale labels are the same two bounds as strings,
        // max first: "130" then "0".
        final BasisOuterClass.WaveData wave4 = newWaveData(
                0xFF00FFFF,
                plethSamples,
                -1,
                130f,
                0f,
                "Pleth",
                60,
                1,
                4,
                5084,
                "%",
                Arrays.asList("130", "0")
        );

        // Resp keeps the Pleth label order, max then min, as "127" and "-128". Its unit is the
        // empty string, which the setter accepts, unlike null.
        final BasisOuterClass.WaveData wave5 = newWaveData(
                0xFFFFFF00,
                respSamples,
                4,
                127f,
                -128f,
                "Resp",
                384,
                1,
                2,
                5086,
                "",
                Arrays.asList("127", "-128")
        );

        // This add order fixes the indexes that history and historyArrays mirror later.
        waves.add(wave1);
        waves.add(wave2);
        waves.add(wave3);
        waves.add(wave4);
        waves.add(wave5);
    }

    /**
     * Appends one HistoryWaveData per current wave, carrying the wave, a timestamp string and a
     * global tick. It must run after createWaves; with an empty waves list it adds nothing. Like
     * createWaves it only appends, so calling it again duplicates the whole set.
     */
    public final void recordHistory() {
        for (int i = 0; i < waves.size(); ++i) {
            final BasisOuterClass.WaveData wave = waves.get(i);
            // A new formatter per iteration keeps SimpleDateFormat local, since that class is not
            // safe to share between threads; the pattern yields a 19-character string of year,
            // month, day, 24-hour hour, minutes and seconds.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Formats the current time in the JVM default time zone on each pass, so entries made
            // across a second boundary can differ by one second.
            final String dateTime = sdf.format(new Date());
            // The global tick is the same constant for every entry, whenever the call happens.
            final BasisOuterClass.HistoryWaveData h = BasisOuterClass.HistoryWaveData.newBuilder()
                    .setWaveData(wave)
                    .setDateTime(dateTime)
                    .setGlobalTick(335320269)
                    .build();

            history.add(h);
        }
    }

    /**
     * Wraps each history entry in its own HistoryWaveDataArray, in history order. Run after
     * recordHistory: with the five entries made during construction it adds five arrays of ten
     * elements, 50 elements in all. It appends only, so a repeat call adds five more arrays.
     */
    public final void packHistoryArrays() {
        for (int i = 0; i < history.size(); ++i) {
            final BasisOuterClass.HistoryWaveData h = history.get(i);
            // Each array repeats the same history entry ten times
            final ArrayList<BasisOuterClass.HistoryWaveData> waveDataArray = new ArrayList<>();
            // The count 10 is hard-coded, so changing it here alters every array's length. The
            // same message object goes in each slot; built protobuf messages are immutable, so
            // sharing it cannot let one slot change another.
            for (int j = 0; j < 10; ++j) {
                waveDataArray.add(h);
            }

            // addAllHistoryWaveData copies the ten entries into the message, so the temporary
            // ArrayList is not needed once build returns.
            final BasisOuterClass.HistoryWaveDataArray hwda = BasisOuterClass.HistoryWaveDataArray.newBuilder()
                    .addAllHistoryWaveData(waveDataArray)
                    .build();
            historyArrays.add(hwda);
        }
    }

    /**
     * Field initializers and the three ECG initializer blocks have already run when this body
     * starts, so every sample table is set before createWaves reads it.
     */
    public WaveSimulator() {
        // The final output lists must be assigned here, before the build steps that append to
        // them; a null list would fail at the first add.
        waves = new ArrayList<>();
        history = new ArrayList<>();
        historyArrays = new ArrayList<>();

        // Order matters: recordHistory reads waves and packHistoryArrays reads history, so running
        // either earlier would leave the later lists empty.
        createWaves();
        recordHistory();
        packHistoryArrays();
    }
}
