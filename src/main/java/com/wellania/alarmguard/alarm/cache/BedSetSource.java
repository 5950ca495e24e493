package com.wellania.alarmguard.alarm.cache;

/**
 * Where a layout checklist (SortAdapter) keeps its checked items: alarm.cache.BedSetCache.
 */
public interface BedSetSource {
}
