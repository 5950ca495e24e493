package alarm.cache;

import a2.i_2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.media.browse.MediaBrowser;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.R;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.f0_2;
import androidx.fragment.app.j0_2;
import androidx.fragment.app.n0_2;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.p0_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.wellania.alarmguard.manager.NorvaRiaOvertopMaxException;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.Department;
import com.wellania.alarmguard.manager.model.GradeAlarm;
import com.wellania.alarmguard.manager.model.GroupDataItem;

import d5.g_2;

import e.i0_2;
import e.z_2;

import f1.n_2;

import j.j_2;
import j.l_2;
import j.x_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import k.g3_2;
import k.k_2;

import m0.w_2;

import n0.u_2;

import n6.m_2;

import alarm.ui.bed.ActionCallback;
import alarm.ui.bed.AlarmDetailViewHolder;
import alarm.ui.bed.DepartmentAdapter;
import alarm.ui.bed.OnItemCheckListener;

import app.alarm.sync.AlarmManager2;
import app.alarm.sync.EventNotificationManager;

/**
 * One class serves many unrelated callback interfaces. type picks the role an instance plays and
 * data holds the object that role works on, so each method casts data to the class its role
 * expects and throws ClassCastException on an instance of another type.
 */
public class AlarmCache implements p0_2, androidx.activity.result.b_2, g_2, x_2, j_2, g2.b_2, u_2, r2.f, z2.a_2, ActionCallback, OnItemCheckListener {
    public static AlarmCache instance;
    // Selects which of the shared callbacks this instance serves
    public final int type;
    // Target object; its class depends on type
    public Object data;

    /**
     * Types 15 and 20 build their own target here; every other type gets the object made in the
     * default branch.
     */
    public AlarmCache(int type) {
        this.type = type;
        switch (type) {
            case 15:
                TimeUnit timeUnit = TimeUnit.MINUTES;
                x5.d_2.e(timeUnit, "timeUnit");
                this.data = new m_2(m6.d_2.h, timeUnit);
                return;
            case 20:
                // The target class depends on the SDK level at construction and does not change
                // afterwards.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.data = new n0.k_2(this);
                    return;
                } else {
                    this.data = new n0.j_2(this);
                    return;
                }
            default:
                this.data = new a2.b_2(v3.a_2.o, 24);
                return;
        }
    }

    /**
     * Leaves data null, so the caller must assign it before calling any method that casts data.
     * The flag only selects this overload.
     */
    public AlarmCache(int type, boolean flag) {
        this.type = type;
    }

    public AlarmCache(Object data, int type) {
        this.type = type;
        this.data = data;
    }

    /**
     * Type 14 wraps a Context, which getScreenSizeClass and getActionBarHeight read.
     */
    public static AlarmCache fromContext(Context context) {
        AlarmCache state = new AlarmCache(14, false);
        state.data = context;
        return state;
    }

    /**
     * Type 1: data is the initializer array that g() searches.
     */
    public AlarmCache(a1.d_2[] initializers) {
        this.type = 1;
        x5.d_2.e(initializers, "initializers");
        this.data = initializers;
    }

    /**
     * Type 19: the pool keeps no core threads. A SynchronousQueue holds no tasks, so each
     * submission runs on an idle thread or starts a new one, and threads idle for 60 seconds end.
     */
    public AlarmCache(k6.a_2 threadFactory) {
        this.type = 19;
        this.data = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    /**
     * Double-checked lazy singleton of type 0, whose data is the set of selected beds. The
     * instance is published only after loadBeds has filled that set.
     */
    public static AlarmCache getInstance() {
        if (instance == null) {
            synchronized (AlarmCache.class) {
                if (instance == null) {
                    AlarmCache cache = new AlarmCache(0, false);
                    cache.loadBeds();
                    instance = cache;
                }
            }
        }
        return instance;
    }

    // Keeps at most 128 alarms: the first ones in n_2(9) order are dropped from the list
    public static List trimAlarmList(LinkedList list) {
        if (list.size() > 128) {
            // trimmed is the copy that loses entries and ordered only decides which ones, so the
            // result keeps the caller's order. For example, 130 entries remove the first 2 of the
            // sorted copy, leaving 128. A list of 128 or fewer is returned as the same object.
            List trimmed = new LinkedList<>(list);
            LinkedList ordered = new LinkedList<>(list);
            ordered.sort(new n_2(9));
            for (int i = 0; i < ordered.size() - 128; i++) {
                Alarm alarm = ((GradeAlarm) ordered.get(i)).getAlarm();
                Iterator it = trimmed.iterator();
                while (it.hasNext()) {
                    Alarm other = ((GradeAlarm) it.next()).getAlarm();
                    // Each dropped alarm removes at most one entry: the first that matches on
                    // tick, date/time, device id and tag.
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

    public boolean handleRequest(int action, int flags, Bundle bundle) { return false; }

    /**
     * data must be a LinkedList of GradeAlarm. The first entry for the alarm is flagged and moved
     * to the tail. The notification call runs only when an entry was found.
     */
    public synchronized boolean markHandled(Alarm alarm) {
        boolean handled;
        Iterator it = ((LinkedList) this.data).iterator();
        while (true) {
            if (it.hasNext()) {
                GradeAlarm next = (GradeAlarm) it.next();
                if (next.getAlarm().equals(alarm)) {
                    // The loop breaks right after the add, so the iterator is not used again after
                    // the list changes.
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
            z6.d_2.b().f(alarm);
        }
        return handled;
    }

    /**
     * Removes at most one entry, and only one whose alarm and handler level both match.
     */
    public synchronized boolean removeAlarmAtLevel(Alarm alarm, int level) {
        boolean removed;
        Iterator it = ((LinkedList) this.data).iterator();
        while (true) {
            if (it.hasNext()) {
                GradeAlarm next = (GradeAlarm) it.next();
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
            z6.d_2.b().f(alarm);
        }
        return removed;
    }

    /**
     * Runs on the type 0 instance. In select mode 2, beds with an empty grade mask are removed
     * from the cache itself, not only from the saved copy, before the set is persisted and the
     * config is sent.
     */
    public void saveBeds() {
        AppSettings appSettings = AppSettings.INSTANCE;
        if (appSettings.getSelectMode() == 2) {
            Iterator it = ((LinkedHashSet) this.data).iterator();
            while (it.hasNext()) {
                if (((BedInfo) it.next()).getGradeIndexMask() == 0) {
                    it.remove();
                }
            }
        }
        appSettings.setSelectedBeds(new LinkedList(((LinkedHashSet) this.data)));
        if (!appSettings.isAlarmManagerMode()) {
            EventNotificationManager.instance.sendConfig();
        } else {
            AlarmManager2.instance.requestNorvaRiaParams();
        }
    }

    /**
     * data must be a MediaBrowserService.Result. A List is taken to hold Parcels and an item is
     * rebuilt from each one. Any other object, including null, sends null.
     */
    public void sendResult(Object obj) {
        boolean isList = obj instanceof List;
        MediaBrowserService.Result result = (MediaBrowserService.Result) this.data;
        if (isList) {
            List list = (List) obj;
            if (list != null) {
                ArrayList items = new ArrayList();
                for (Parcel parcel : (List<Parcel>) list) {
                    // Reading starts at position 0 wherever the parcel was left. The parcel is
                    // recycled afterwards, so the caller must not use it again.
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

    private final void ignoreMenu(l_2 menu) {
    }

    @Override
    public void a(l_2 menu, boolean allMenusAreClosing) {
        ((z_2) this.data).s(menu);
    }

    @Override
    public boolean b(l_2 menu) {
        // Returns true whether or not the window has a callback.
        Window.Callback callback = ((z_2) this.data).n.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public void call() {
        ((AlarmDetailViewHolder) this.data).confirmAlarmAction();
    }

    @Override
    public void d(final l_2 menu) {
        // Types without a case ignore the call.
        switch (this.type) {
            case 10:
                i0_2 toolbarCallback = (i0_2) this.data;
                if (toolbarCallback.a.a.q()) {
                    toolbarCallback.b.onPanelClosed(108, menu);
                    return;
                } else {
                    if (toolbarCallback.b.onPreparePanel(0, null, menu)) {
                        toolbarCallback.b.onMenuOpened(108, menu);
                        return;
                    }
                    return;
                }
            case 16:
                j_2 menuCallback = ((ActionMenuView) this.data).x;
                if (menuCallback != null) {
                    menuCallback.d(menu);
                    return;
                }
                return;
            case 17:
                Toolbar toolbar = (Toolbar) this.data;
                k_2 presenter = toolbar.c.v;
                if (presenter == null || !presenter.k()) {
                    Iterator it = toolbar.I.b.iterator();
                    while (it.hasNext()) {
                        ((f0_2) ((w_2) it.next())).a.s();
                    }
                }
                j_2 toolbarMenuCallback = toolbar.Q;
                if (toolbarMenuCallback != null) {
                    toolbarMenuCallback.d(menu);
                    return;
                }
                return;
            default:
        }
    }

    @Override
    public boolean e(final l_2 menu, MenuItem menuItem) {
        int type = this.type;
        boolean handled = false;
        // Types without a case report the item as not handled.
        switch (type) {
            case 10:
                return false;
            case 16:
                k.n_2 itemClickListener = ((ActionMenuView) this.data).C;
                if (itemClickListener != null) {
                    Toolbar toolbar = (Toolbar) ((i_2) itemClickListener).d;
                    if (!toolbar.I.a()) {
                        g3_2 menuItemListener = toolbar.K;
                        if (menuItemListener == null || !((i0_2) ((i_2) menuItemListener).d).b.onMenuItemSelected(0, menuItem)) {
                            return false;
                        }
                    }
                    return true;
                } else {
                    return handled;
                }
            case 17:
                j_2 toolbarMenuCallback = ((Toolbar) this.data).Q;
                if (toolbarMenuCallback != null) {
                    return toolbarMenuCallback.e(menu, menuItem);
                }
                return false;
            default:
                return handled;
        }
    }

    @Override
    public boolean f(View view) {
        // Targets the page before the view's current item; for example, current item 3 gives page
        // 2. Always returns true.
        final int currentPage = ((ViewPager2) view).getCurrentItem() - 1;
        final ViewPager2 viewPager = (ViewPager2) ((androidx.emoji2.text.t_2) this.data).f;
        if (viewPager.t) {
            viewPager.c(currentPage);
        }
        return true;
    }

    /**
     * Every initializer is scanned, so when several match cls the last one wins. A matching result
     * that is not an m0_2 resets the choice to null, and that ends in IllegalArgumentException.
     */
    @Override
    public m0_2 g(Class cls, a1.c_2 extras) {
        m0_2 viewModel = null;
        for (final a1.d_2 initializer : (a1.d_2[]) this.data) {
            if (x5.d_2.a(initializer.a, cls)) {
                Object created = initializer.b.i(extras);
                viewModel = created instanceof m0_2 ? (m0_2) created : null;
            }
        }
        if (viewModel != null) {
            return viewModel;
        }
        throw new IllegalArgumentException("No initializer set for given class " + cls.getName());
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) this.data).getCollapsedSize();
    }

    @Override
    public int h() {
        return ((ExtendedFloatingActionButton) this.data).getCollapsedSize();
    }

    /**
     * position indexes adapter.items, and the item there must hold a Department or the cast fails.
     */
    @Override
    public void onItemChecked(int position, boolean checked) {
        DepartmentAdapter adapter = (DepartmentAdapter) data;
        Department department = (Department) ((GroupDataItem) adapter.items.get(position)).getObj();
        adapter.selectionState.setChecked(department, checked);
    }

    /**
     * Keys and values are read in the map's own iteration order, so grantResults[i] lines up with
     * permissions[i]. true becomes 0 and false becomes -1.
     */
    @Override
    public void j(Object obj) {
        Map map = (Map) obj;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList results = new ArrayList(map.values());
        int[] grantResults = new int[results.size()];
        for (int i = 0; i < results.size(); i++) {
            grantResults[i] = ((Boolean) results.get(i)).booleanValue() ? 0 : -1;
        }
        n0_2 fragmentManager = (n0_2) this.data;
        j0_2 launchedInfo = (j0_2) fragmentManager.D.pollFirst();
        // With nothing queued, only a warning is logged.
        if (launchedInfo == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        androidx.emoji2.text.t_2 fragmentStore = fragmentManager.c;
        String who = launchedInfo.c;
        if (fragmentStore.j(who) != null) {
            return;
        }
        Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
    }

    /**
     * Returns false only when an entry with the same alarm and handler level is found, and the
     * search stops there. Otherwise earlier entries for the alarm at other levels are removed and
     * the new one is appended at the tail.
     */
    public synchronized boolean addGradeAlarm(GradeAlarm alarm) {
        Iterator it = ((LinkedList) this.data).iterator();
        boolean isDup = false;
        while (it.hasNext()) {
            GradeAlarm next = (GradeAlarm) it.next();
            if (next.getAlarm().equals(alarm.getAlarm())) {
                it.remove();
                if (alarm.getmAlarmHandlerLevel() == next.getmAlarmHandlerLevel()) {
                    Log.e("CurrentAlarmCache", "addGradeAlarm: alarm exist.");
                    isDup = true;
                    break;
                }
            }
        }
        if (!isDup) {
            ((LinkedList) this.data).add(alarm);
        }
        return !isDup;
    }

    @Override
    public int l() {
        return ((ExtendedFloatingActionButton) data).getCollapsedPadding();
    }

    /**
     * gradeIndex 0 adds or removes the bed as a whole. gradeIndex n >= 1 uses bit n-1; for
     * example, grade 3 sets mask bit 4. Java takes the shift distance mod 32, so only 1..32 give
     * distinct bits. Any add throws once 64 or more beds are held.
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
                    // Clearing the last grade bit drops the bed. For example, mask 5 without grade
                    // 3 leaves 1 and the bed stays, while mask 4 without grade 3 leaves 0 and the
                    // bed is removed.
                    bedInfoTmp.setGradeIndexMask((~(1 << (gradeIndex - 1))) & bedInfoTmp.getGradeIndexMask());
                    if (bedInfoTmp.getGradeIndexMask() == 0) {
                        it.remove();
                    }
                }
            }
        }
    }

    /**
     * Mode 0 takes every byte. Mode 1 takes even positions and mode 2 odd ones. For example, 10
     * data plus 6 ec bytes in mode 2 gives 8 codewords from indices 1, 3 … 15, with 3 ec
     * codewords.
     */
    public void correctErrors(byte[] codewordBytes, int offset, int dataCount, int ecCount, int mode) throws ChecksumException {
        int dataLengthPlus = dataCount + ecCount;
        int interleavingFactor = mode == 0 ? 1 : 2;
        int[] codewords = new int[dataLengthPlus / interleavingFactor];
        int index = 0;
        for (int i = 0; i < dataLengthPlus; i++) {
            if (mode == 0 || i % 2 == mode - 1) {
                // The mask turns the signed byte into 0..255.
                codewords[i / interleavingFactor] = codewordBytes[i + offset] & 0x000000ff;
            }
        }
        try {
            ((a2.b_2) data).B(codewords, ecCount / interleavingFactor);
            // Only data positions are written back, and only after B returns. On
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

    @Override
    public void o(Typeface typeface) {
        com.google.android.material.internal.a_2 textHelper = (com.google.android.material.internal.a_2) data;
        if (textHelper.o(typeface)) {
            textHelper.i(false);
        }
    }

    public n0.i_2 getLoader(int id) {
        return null;
    }

    public n0.i_2 getLoaderForGroup(int id) {
        return null;
    }

    /**
     * gradeIndex 0 checks membership only. Any other grade tests bit gradeIndex-1; for example,
     * grade 2 tests mask & 2.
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

    @Override
    public int t() {
        return ((ExtendedFloatingActionButton) this.data).getCollapsedPadding();
    }

    /**
     * Sorts a copy under the lock, so the cache keeps its order, then trims the copy to 128.
     */
    public synchronized List sortedAlarms() {
        LinkedList list = new LinkedList((LinkedList) data);
        Collections.sort(list, new g2.e_2(this, 1));
        return trimAlarmList(list);
    }

    @Override
    public ViewGroup.LayoutParams v() {
        // Square params: the collapsed size is used for both width and height.
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) data;
        return new ViewGroup.LayoutParams(fab.getCollapsedSize(), fab.getCollapsedSize());
    }

    /**
     * Returns 2..5. Examples: 700 dp wide gives 5, 540 dp gives 4, 411 dp gives 3, and 320 dp
     * gives 2.
     */
    public int getScreenSizeClass() {
        Context context = (Context) data;
        Configuration configuration = context.getResources().getConfiguration();
        int widthDp = configuration.screenWidthDp;
        int heightDp = configuration.screenHeightDp;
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
        TypedArray theme = ((Context) data).obtainStyledAttributes(null, attrs, defStyleAttr, 0);
        int abcActionBarHeight = theme.getLayoutDimension(R.styleable.ActionBar_height, 0);
        Resources resources = ((Context) data).getResources();
        // When tabs are not embedded, the themed height is capped at the stacked maximum. It is 0
        // when the theme sets no height.
        if (!((Context) data).getResources().getBoolean(R.bool.abc_action_bar_embed_tabs)) {
            abcActionBarHeight = Math.min(abcActionBarHeight, resources.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height));
        }
        theme.recycle();
        return abcActionBarHeight;
    }

    /**
     * Replaces data with a new set. A NullException from settings leaves that set empty.
     */
    public void loadBeds() {
        data = new LinkedHashSet();
        try {
            List beds = AppSettings.INSTANCE.getSelectedBeds();
            ((LinkedHashSet) data).addAll(beds);
        } catch (NullException e) {
        }
    }
}
