/*
 * Keeps alarm and bed-selection state and adapts several platform and library callbacks, all
 * through one class whose int type picks what the untyped data field holds. The shared singleton
 * from getInstance is type 0 and holds a LinkedHashSet of BedInfo, filled from AppSettings by
 * loadBeds and changed by setBedGradeMask and saveBeds. The alarm methods (addGradeAlarm,
 * markHandled, removeAlarmAtLevel, sortedAlarms, getAlarmList) cast data to a LinkedList of
 * GradeAlarm and are synchronized on the instance. Other instances wrap a Context, a Reed-Solomon
 * decoder, a media result, a view holder or an adapter. Each method casts data to the class it
 * needs, so it must only be called on an instance built for that target.
 */
package alarm.cache;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.media.browse.MediaBrowser;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.util.Log;

import androidx.appcompat.R;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.wellania.alarmguard.manager.NorvaRiaOvertopMaxException;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.Department;
import com.wellania.alarmguard.manager.model.GradeAlarm;
import com.wellania.alarmguard.manager.model.GroupDataItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ConnectionPool;

import alarm.ui.bed.ActionCallback;
import alarm.ui.bed.AlarmDetailViewHolder;
import alarm.ui.bed.DepartmentAdapter;
import alarm.ui.bed.OnItemCheckListener;

import app.alarm.sync.AlarmManager2;
import app.alarm.sync.EventNotificationManager;
import org.greenrobot.eventbus.EventBus;

public class AlarmCache implements ActionCallback, OnItemCheckListener {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built cache.
     */
    public static volatile AlarmCache instance;
    // Selects which of the shared callbacks this instance serves
    public final int type;
    // Target object; its class depends on type
    public Object data;

    /**
     * Type 15 builds its own target here; every other type gets the object made in the default
     * branch.
     */
    public AlarmCache(int type) {
        this.type = type;
        switch (type) {
            case 15:
                // ConnectionPool with at most 5 idle connections, each kept for 5 minutes.
                TimeUnit timeUnit = TimeUnit.MINUTES;
                Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
                this.data = new ConnectionPool(5, 5L, timeUnit);
                return;
            default:
                // The decoder is used by correctErrors.
                this.data = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
                return;
        }
    }

    /**
     * Leaves data null; the caller assigns it, as fromContext does.
     */
    public AlarmCache(int type, boolean flag) {
        this.type = type;
    }

    public AlarmCache(Object data, int type) {
        this.type = type;
        this.data = data;
    }

    /**
     * Type 14 wraps a Context for getScreenSizeClass and getActionBarHeight.
     */
    public static AlarmCache fromContext(Context context) {
        AlarmCache state = new AlarmCache(14, false);
        state.data = context;
        return state;
    }

    public AlarmCache(ThreadFactory threadFactory) {
        this.type = 19;
        // No core threads, no thread limit and a 60 second idle timeout; the SynchronousQueue
        // holds no tasks, so each task goes to an idle thread or starts a new one.
        this.data = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    public static AlarmCache getInstance() {
        if (instance == null) {
            synchronized (AlarmCache.class) {
                if (instance == null) {
                    // The shared instance is type 0 and is published only after loadBeds has
                    // filled its bed set.
                    AlarmCache cache = new AlarmCache(0, false);
                    cache.loadBeds();
                    instance = cache;
                }
            }
        }
        return instance;
    }

    // Keeps at most 128 alarms: the oldest ones, by alarm tick, are dropped from the list
    public static List trimAlarmList(LinkedList list) {
        // A list of 128 or fewer is returned as the same object; a longer one is copied, so the
        // input is never changed.
        if (list.size() > 128) {
            List trimmed = new LinkedList<>(list);
            // Sorting a second copy ascending by tick puts the oldest first, so indexes 0 to size
            // minus 129 are the surplus; for 130 entries the loop runs twice and drops the two
            // oldest.
            LinkedList ordered = new LinkedList<>(list);
            ordered.sort((a, b) -> Long.compare(((GradeAlarm) a).getAlarm().getTick(), ((GradeAlarm) b).getAlarm().getTick()));
            for (int i = 0; i < ordered.size() - 128; i++) {
                Alarm alarm = ((GradeAlarm) ordered.get(i)).getAlarm();
                Iterator it = trimmed.iterator();
                while (it.hasNext()) {
                    Alarm other = ((GradeAlarm) it.next()).getAlarm();
                    // Each surplus alarm removes only the first entry in the copy that matches on
                    // tick, date-time, device id and tag, so equal entries are removed one at a
                    // time.
                    if (other.getTick() == alarm.getTick() && other.getDateTime().equals(alarm.getDateTime())
                            && other.getDeviceId() == alarm.getDeviceId() && other.getTag() == alarm.getTag()) {
                        it.remove();
                        break;
                    }
                }
            }
            return trimmed;
        }
        return list;
    }

    /**
     * The first entry equal to alarm is flagged as handled and moved to the tail; the alarm is
     * posted on the EventBus only when a match was found.
     */
    public synchronized boolean markHandled(Alarm alarm) {
        boolean handled;
        Iterator it = ((LinkedList) this.data).iterator();
        while (true) {
            if (it.hasNext()) {
                GradeAlarm next = (GradeAlarm) it.next();
                if (next.getAlarm().equals(alarm)) {
                    it.remove();
                    next.setHaveHandle();
                    ((LinkedList) this.data).add(next);
                    handled = true;
                    break;
                }
            } else {
                handled = false;
                break;
            }
        }
        if (handled) {
            EventBus.getDefault().post(alarm);
        }
        return handled;
    }

    public synchronized boolean removeAlarmAtLevel(Alarm alarm, int level) {
        boolean removed;
        Iterator it = ((LinkedList) this.data).iterator();
        while (true) {
            if (it.hasNext()) {
                GradeAlarm next = (GradeAlarm) it.next();
                // Both the alarm and the handler level must match; only the first such entry is
                // removed and only then is the alarm posted.
                if (next.getAlarm().equals(alarm) && next.getmAlarmHandlerLevel() == level) {
                    it.remove();
                    removed = true;
                    break;
                }
            } else {
                removed = false;
                break;
            }
        }
        if (removed) {
            EventBus.getDefault().post(alarm);
        }
        return removed;
    }

    /**
     * Choice type 2 drops beds with no grade bits before saving, then the new selection is pushed
     * through EventNotificationManager or, with alarm guard enabled, AlarmManager2.
     */
    public void saveBeds() {
        AppSettings appSettings = AppSettings.instance;
        if (appSettings.getChoiceBedType() == 2) {
            Iterator it = ((LinkedHashSet) this.data).iterator();
            while (it.hasNext()) {
                if (((BedInfo) it.next()).getGradeIndexMask() == 0) {
                    it.remove();
                }
            }
        }
        appSettings.setSelectedBeds(new LinkedList(((LinkedHashSet) this.data)));
        if (!appSettings.isAlarmGuardEnabled()) {
            EventNotificationManager.instance.sendConfig();
        } else {
            AlarmManager2.instance.requestNorvaRiaParams();
        }
    }

    public void sendResult(Object obj) {
        boolean isList = obj instanceof List;
        // data must be a MediaBrowserService.Result; a List of Parcels becomes a list of
        // MediaItems, a single Parcel becomes one MediaItem, anything else sends null.
        MediaBrowserService.Result result = (MediaBrowserService.Result) this.data;
        if (isList) {
            List list = (List) obj;
            if (list != null) {
                ArrayList items = new ArrayList();
                for (Parcel parcel : (List<Parcel>) list) {
                    // Each Parcel is rewound to position 0 before it is read and recycled
                    // afterwards, so the caller must not use it again.
                    parcel.setDataPosition(0);
                    items.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    parcel.recycle();
                }
                obj = items;
            } else {
                obj = null;
            }
            result.sendResult(obj);
            return;
        }
        if (obj instanceof Parcel) {
            Parcel parcel = (Parcel) obj;
            parcel.setDataPosition(0);
            result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
            parcel.recycle();
            return;
        }
        result.sendResult(null);
    }

    @Override
    public void call() {
        ((AlarmDetailViewHolder) this.data).confirmAlarmAction();
    }

    @Override
    public void onItemChecked(int position, boolean checked) {
        DepartmentAdapter adapter = (DepartmentAdapter) data;
        // position indexes the adapter's items, and the item at it must wrap a Department.
        Department department = (Department) ((GroupDataItem) adapter.items.get(position)).getObj();
        adapter.selectionState.setSelected(department, checked);
    }

    /**
     * An entry with the same alarm at another handler level is replaced; one at the same level
     * makes the call log, stop and return false, though entries of other levels met before it are
     * already removed.
     */
    public synchronized boolean addGradeAlarm(GradeAlarm alarm) {
        Iterator it = ((LinkedList) this.data).iterator();
        boolean isDup = false;
        while (it.hasNext()) {
            GradeAlarm next = (GradeAlarm) it.next();
            if (next.getAlarm().equals(alarm.getAlarm())) {
                if (alarm.getmAlarmHandlerLevel() == next.getmAlarmHandlerLevel()) {
                    Log.e("CurrentAlarmCache", "addGradeAlarm: alarm exist.");
                    isDup = true;
                    break;
                }
                it.remove();
            }
        }
        if (!isDup) {
            ((LinkedList) this.data).add(alarm);
        }
        return !isDup;
    }

    /**
     * gradeIndex 0 adds or removes the whole bed; grade n is bit n minus 1 of the bed's mask, so
     * grade 3 is bit value 4. At most 64 beds are kept; adding beyond that throws
     * NorvaRiaOvertopMaxException.
     */
    public void setBedGradeMask(BedInfo bedInfo, boolean isAdd, int gradeIndex) throws NorvaRiaOvertopMaxException {
        if (gradeIndex == 0) {
            if (isAdd) {
                if (((LinkedHashSet) data).size() >= 64) {
                    throw new NorvaRiaOvertopMaxException();
                }
                ((LinkedHashSet) data).add(bedInfo);
                return;
            }
            ((LinkedHashSet) data).remove(bedInfo);
            return;
        }
        if (((LinkedHashSet) data).size() >= 64 && isAdd) {
            throw new NorvaRiaOvertopMaxException();
        }
        if (!((LinkedHashSet) data).contains(bedInfo)) {
            ((LinkedHashSet) data).add(bedInfo);
        }
        Iterator it = ((LinkedHashSet) data).iterator();
        while (it.hasNext()) {
            BedInfo bedInfoTmp = (BedInfo) it.next();
            if (bedInfoTmp.equals(bedInfo)) {
                if (isAdd) {
                    bedInfoTmp.setGradeIndexMask((1 << (gradeIndex - 1)) | bedInfoTmp.getGradeIndexMask());
                } else {
                    // Clearing grade 3 from mask 0b101 leaves 0b001; once no bit is left the bed
                    // is dropped from the set.
                    bedInfoTmp.setGradeIndexMask((~(1 << (gradeIndex - 1))) & bedInfoTmp.getGradeIndexMask());
                    if (bedInfoTmp.getGradeIndexMask() == 0) {
                        it.remove();
                    }
                }
            }
        }
    }

    public void correctErrors(byte[] codewordBytes, int offset, int dataCount, int ecCount, int mode) throws ChecksumException {
        int dataLengthPlus = dataCount + ecCount;
        // Mode 0 takes every codeword, mode 1 the even positions and mode 2 the odd ones, each
        // half corrected on its own.
        int interleavingFactor = mode == 0 ? 1 : 2;
        // With dataCount 10, ecCount 20 and mode 1, the 15 even-position bytes of the 30 are
        // decoded with 10 error-correction symbols.
        int[] codewords = new int[dataLengthPlus / interleavingFactor];
        int index = 0;
        for (int i = 0; i < dataLengthPlus; i++) {
            if (mode == 0 || i % 2 == mode - 1) {
                // Masking with 0xff turns signed bytes into the 0 to 255 values the decoder
                // expects.
                codewords[i / interleavingFactor] = codewordBytes[i + offset] & 0x000000ff;
            }
        }
        try {
            ((ReedSolomonDecoder) data).decode(codewords, ecCount / interleavingFactor);
            // Only data positions are written back, and only after decode returns. On
            // ReedSolomonException, codewordBytes is left unchanged and a ChecksumException is
            // thrown.
            while (index < dataCount) {
                if (mode == 0 || index % 2 == mode - 1) {
                    codewordBytes[index + offset] = (byte) codewords[index / interleavingFactor];
                }
                index++;
            }
        } catch (ReedSolomonException e) {
            throw ChecksumException.getChecksumInstance();
        }
    }

    /**
     * gradeIndex 0 asks only whether the bed is selected; otherwise it tests the same bit that
     * setBedGradeMask sets.
     */
    public boolean isGradeSelected(BedInfo bedInfo, int gradeIndex) {
        if (gradeIndex == 0) {
            return ((LinkedHashSet) data).contains(bedInfo);
        }
        for (BedInfo bedInfoTmp : (LinkedHashSet<BedInfo>) data) {
            if (bedInfoTmp.equals(bedInfo) && (((1 << (gradeIndex - 1)) & bedInfoTmp.getGradeIndexMask()) != 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sorts a copy under the lock, so the cache keeps its order, then trims the copy to 128.
     * Unhandled alarms come before handled ones; within each, Alarm.compare puts the higher
     * priority first, then technical alarms, then the newer alarm.
     */
    public synchronized List sortedAlarms() {
        LinkedList list = new LinkedList((LinkedList) data);
        Collections.sort(list, (a, b) -> {
            GradeAlarm first = (GradeAlarm) a;
            GradeAlarm second = (GradeAlarm) b;
            if (first.isHandle() != second.isHandle()) {
                return first.isHandle() ? 1 : -1;
            }
            return Alarm.compare(first.getAlarm(), second.getAlarm());
        });
        // Trimming runs after sorting, so the result keeps the sorted order but drops the oldest
        // by tick wherever they sat.
        return trimAlarmList(list);
    }

    /**
     * Type 25: the current alarms themselves (the LinkedList of GradeAlarm in data), not a copy.
     */
    public synchronized List getAlarmList() {
        return (List) data;
    }

    public int getScreenSizeClass() {
        // data must be a Context, as built by fromContext.
        Context context = (Context) data;
        Configuration configuration = context.getResources().getConfiguration();
        int widthDp = configuration.screenWidthDp;
        int heightDp = configuration.screenHeightDp;
        // Returns 5 for a wide screen, for example 720 dp wide; below 500 dp wide it returns 3 at
        // 360 dp or more and 2 below that, so 400 gives 3 and 320 gives 2; otherwise, as for 550,
        // it returns 4.
        if (configuration.smallestScreenWidthDp > 600 || widthDp > 600 || (widthDp > 960 && heightDp > 720) || (widthDp > 720 && heightDp > 960)) {
            return 5;
        } else if (widthDp < 500 && (widthDp <= 640 || heightDp <= 480) && (widthDp <= 480 || heightDp <= 640)) {
            return widthDp >= 360 ? 3 : 2;
        } else {
            return 4;
        }
    }

    public int getActionBarHeight() {
        int[] attrs = R.styleable.ActionBar;
        int defStyleAttr = R.attr.actionBarStyle;
        // The height comes from the ActionBar style in the theme's actionBarStyle, 0 when unset.
        TypedArray attributes = ((Context) data).obtainStyledAttributes(null, attrs, defStyleAttr, 0);
        int abcActionBarHeight = attributes.getLayoutDimension(R.styleable.ActionBar_height, 0);
        Resources resources = ((Context) data).getResources();
        // Without embedded tabs the height is capped at the stacked maximum height.
        if (!((Context) data).getResources().getBoolean(R.bool.abc_action_bar_embed_tabs)) {
            abcActionBarHeight = Math.min(abcActionBarHeight, resources.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height));
        }
        // The TypedArray is recycled only after its last read.
        attributes.recycle();
        return abcActionBarHeight;
    }

    public void loadBeds() {
        // A fresh set replaces any earlier data; if AppSettings throws NullException the cache
        // starts with no beds.
        data = new LinkedHashSet();
        try {
            List beds = AppSettings.instance.getSelectedBeds();
            ((LinkedHashSet) data).addAll(beds);
        } catch (NullException e) {
        }
    }
}
