package callback;

import com.wellania.alarmguard.view.BusyTime;

/**
 * Told the item a ValuePickView settled on once its rows have scrolled back to the centre.
 */
public interface SelectListener {
    void onSelect(BusyTime busyTime);
}
