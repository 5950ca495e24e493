package com.wellania.alarmguard.manager.model;

import com.wellania.alarmguard.network.gpb.BasisOuterClass;

import java.util.LinkedList;
import java.util.List;

/**
 * One waveform chunk and the tick it was recorded at. The chunk whose tick equals the alarm tick
 * is where the alarm happened.
 */
public class HistoryWaveData {
    private WaveData mWaveData;
    private long mGlobalTick;

    public HistoryWaveData(WaveData waveData, long globalTick) {
        this.mWaveData = waveData;
        this.mGlobalTick = globalTick;
    }

    /**
     * One row per array, each row keeping its chunks in order. Arrays without chunks are left
     * out, because a row is drawn with the settings of its first chunk.
     */
    public static List<List<HistoryWaveData>> transfer(List<BasisOuterClass.HistoryWaveDataArray> arrays) {
        List<List<HistoryWaveData>> rows = new LinkedList<>();
        for (var array : arrays) {
            List<HistoryWaveData> row = new LinkedList<>();
            for (var item : array.getHistoryWaveDataList()) {
                row.add(new HistoryWaveData(WaveData.transfer(item.getWaveData()), item.getGlobalTick()));
            }
            if (!row.isEmpty()) {
                rows.add(row);
            }
        }
        return rows;
    }

    public long getGlobalTick() {
        return mGlobalTick;
    }

    public WaveData getWaveData() {
        return mWaveData;
    }
}
