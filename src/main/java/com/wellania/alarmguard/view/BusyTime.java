/*
 * Holds a busy-mode duration as an amount plus a minute or hour unit. Equality uses both fields,
 * which lets ValuePickView find a matching entry. The display string is the amount followed by a
 * localized unit label.
 */
package com.wellania.alarmguard.view;

import com.wellania.alarmguard.R;

import util.StringUtils;

import java.util.Objects;

public final class BusyTime {
    public int amount;
    public ValuePickView.TimeUnitEnum unit;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BusyTime.class != o.getClass()) return false;
        BusyTime busyTime = (BusyTime) o;
        return amount == busyTime.amount &&
                unit == busyTime.unit;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(amount, unit);
    }

    @Override
    public final String toString() {
        // Any unit other than MIN, including null, gets the hour label.
        return amount + " " + StringUtils.getString(unit == ValuePickView.TimeUnitEnum.MIN ? R.string.busy_mode_minute : R.string.busy_mode_hour);
    }

    public BusyTime(int amount, ValuePickView.TimeUnitEnum unit) {
        this.amount = amount;
        this.unit = unit;
    }

    /**
     * Keeps only the largest whole unit and truncates the rest: 5400 seconds gives 1 HOUR and 150
     * gives 2 MIN. Under 60 seconds neither branch runs, so amount stays 0 and unit stays null.
     */
    public BusyTime(int oriSeconds) {
        if (oriSeconds / 3600 > 0) {
            amount = oriSeconds / 3600;
            unit = ValuePickView.TimeUnitEnum.HOUR;
        } else if (oriSeconds / 60 > 0) {
            amount = oriSeconds / 60;
            unit = ValuePickView.TimeUnitEnum.MIN;
        }
    }
}
