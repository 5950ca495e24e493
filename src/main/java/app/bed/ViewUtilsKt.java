/*
 * Gathers static helpers that take their receiver as the first parameter: views, alarms, rects,
 * ints and coroutine elements. The power helpers share the static powerManager and wakeLock:
 * acquirePowerLock creates the lock lazily and releasePowerLock drops it, so the two pair up. The
 * parent-activity helpers all go through getParentActivityName, which reads the manifest attribute
 * or its metadata fallback. The focus helpers take a View focus direction as their int receiver
 * and compare rects along it, with isBetterFocusCandidate building on isCandidateInDirection and
 * getGapInDirection. The remaining methods map ids, statuses and levels to names or drawables.
 */
package app.bed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.view.KeyEventDispatcher;
import androidx.core.view.ViewCompat;
import androidx.savedstate.SavedStateRegistryOwner;

import com.wellania.alarmguard.R;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.wellania.alarmguard.manager.model.Alarm;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewUtilsKt {
    /**
     * Held between acquirePowerLock and releasePowerLock. Null means no lock exists, and the next
     * acquire creates one.
     */
    public static PowerManager.WakeLock wakeLock;
    /**
     * acquirePowerLock dereferences it unchecked when no lock exists yet, so it must be assigned
     * first. lightScreen does nothing while it is null.
     */
    public static PowerManager powerManager;
    public static Field dialogKeyListenerField;
    public static boolean dialogFieldChecked;
    public static Method menuKeyEventMethod;
    public static boolean menuMethodChecked;

    /**
     * Stores owner as a tag under the saved-state library's view-tree id, where lookups from this
     * view find it. A null owner stores null under that id.
     */
    public static void setViewTreeSavedStateRegistryOwner(View $this$setViewTreeSavedStateRegistryOwner, SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter($this$setViewTreeSavedStateRegistryOwner, "<this>");
        $this$setViewTreeSavedStateRegistryOwner.setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, owner);
    }

    public static boolean dispatchKeyEventCompat(KeyEventDispatcher.Component $this$dispatchKeyEventCompat, View view, Window.Callback handler, KeyEvent event) {
        // Below API 28 the steps need androidx.core's unhandled-key dispatch, which only its
        // KeyEventDispatcher reaches.
        return KeyEventDispatcher.dispatchKeyEvent($this$dispatchKeyEventCompat, view, handler, event);
    }

    /**
     * API 26 and above sets the view's own tooltip. Below that, appcompat's tooltip handler holds
     * tooltips tied to a view, and any belonging to this view are cleared first. Null or empty
     * text also removes any long-click and hover listeners set elsewhere.
     */
    public static void setTooltipText(View $this$setTooltipText, CharSequence tooltipText) {
        TooltipCompat.setTooltipText($this$setTooltipText, tooltipText);
    }

    /**
     * A single element folds in one step: operation receives initial and this element, and its
     * result is returned as is.
     */
    public static Object foldElement(CoroutineContext.Element element, Object initial, Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return operation.invoke(initial, element);
    }

    /**
     * Keys are compared with equals. A match returns the element itself, and anything else returns
     * null.
     */
    public static CoroutineContext.Element getElementForKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return !Intrinsics.areEqual(element.getKey(), key) ? null : element;
    }

    /**
     * Statuses 0 to 5 get fixed names. Any other value gives the number as text.
     */
    public static String describeStatus(int status) {
        String text = "" + status;
        switch (status) {
            case 0:
                text = "UNKNOWN";
                break;
            case 1:
                text = "TIME_OUT";
                break;
            case 2:
                text = "FORWARD";
                break;
            case 3:
                text = "ACCEPTED";
                break;
            case 4:
                text = "NO_RESPONSE";
                break;
            case 5:
                text = "OFF";
                break;
            default:
                break;
        }

        return text;
    }

    /**
     * Levels 0 and 1 map to level0, 2 to level1, 3 to level2, and 4 and 5 to level3. Any other
     * level keeps the level0 default. The alarm's tag is checked afterwards and overrides the
     * level: level 3 with tag 29670 returns level4, and tags 18379, 17716 and 17718 select
     * fda_alarmbar_bg.
     */
    public static int selectAlarmLevelDrawable(Alarm $this$selectAlarmLevelDrawable, int level) {
        int background = R.drawable.selector_alarm_level0;
        switch (level) {
            case 0:
            case 1:
                background = R.drawable.selector_alarm_level0;
                break;
            case 2:
                background = R.drawable.selector_alarm_level1;
                break;
            case 3:
                background = R.drawable.selector_alarm_level2;
                break;
            case 4:
            case 5:
                background = R.drawable.selector_alarm_level3;
        }

        if ($this$selectAlarmLevelDrawable.getTag() == 29670) {
            background = R.drawable.selector_alarm_level4;
        } else if ($this$selectAlarmLevelDrawable.getTag() == 18379 || $this$selectAlarmLevelDrawable.getTag() == 17716 || $this$selectAlarmLevelDrawable.getTag() == 17718) {
            background = R.drawable.fda_alarmbar_bg;
        }

        return background;
    }

    public static String getCallerMethodInfo() {
        StackTraceElement stackTrace = (new Throwable()).getStackTrace()[1];
        return ".(" + stackTrace.getFileName() + ":" + stackTrace.getLineNumber() + ") " + stackTrace.getMethodName() + "()";
    }

    public static String getCallerFileInfo() {
        // Uses the same caller frame as getCallerMethodInfo, but the text stops after the line
        // number, e.g. ".(Main.java:42)".
        StackTraceElement stackTrace = (new Throwable()).getStackTrace()[1];
        return ".(" + stackTrace.getFileName() + ":" + stackTrace.getLineNumber() + ")";
    }

    /**
     * The lock is created once and acquired only while not held. Repeated calls therefore leave a
     * single untimed hold, which lasts until releasePowerLock.
     */
    public static void acquirePowerLock() {
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(536870913, "PowerLock");
        }

        PowerManager.WakeLock lock = wakeLock;
        if (lock != null && !lock.isHeld()) {
            wakeLock.acquire();
        }
    }

    /**
     * Releases the hold if there is one, then drops the lock so the next acquirePowerLock builds a
     * new one. With no lock it does nothing.
     */
    public static void releasePowerLock() {
        PowerManager.WakeLock lock = wakeLock;
        if (lock != null) {
            if (lock.isHeld()) {
                wakeLock.release();
            }

            wakeLock = null;
        }
    }

    /**
     * Acts only when powerManager is set and the device is not interactive. Each call creates a
     * new lock that releases itself after 5000 ms, so no matching release is needed.
     */
    public static void lightScreen() {
        PowerManager manager = powerManager;
        if (manager != null && !manager.isInteractive()) {
            powerManager.newWakeLock(805306394, "LightScreen").acquire(5000L);
        }
    }

    /**
     * -1 gives UNKNOWN. A failed lookup gives "?" followed by resId rather than throwing.
     */
    public static String getResourceName(Context context, int resId) {
        String name;
        try {
            if (resId != -1) {
                name = context.getResources().getResourceEntryName(resId);
            } else {
                name = "UNKNOWN";
            }
        } catch (Exception e) {
            name = "?" + resId;
        }

        return name;
    }

    /**
     * Unlike getResourceName there is no -1 check. A view without an id, or with an id the
     * resources don't know, lands in the catch and gives UNKNOWN.
     */
    public static String getViewResourceName(View $this$getViewResourceName) {
        String name;
        try {
            name = $this$getViewResourceName.getContext().getResources().getResourceEntryName($this$getViewResourceName.getId());
        } catch (Exception e) {
            name = "UNKNOWN";
        }

        return name;
    }

    /**
     * A non-null result from the activity's own getParentActivityIntent wins. A lookup failure
     * for this activity is rethrown unchecked. A failure for the parent is logged and gives null.
     */
    public static Intent getParentActivityIntent(Activity activity) {
        Intent intent = activity.getParentActivityIntent();
        if (intent != null) {
            return intent;
        }
        String parentName;
        try {
            // Reads this activity's own declared parent. Null means none is declared, and no
            // intent is built.
            parentName = getParentActivityName(activity, activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (parentName == null) {
            return null;
        }
        // The parent is resolved in the activity's own package.
        ComponentName target = new ComponentName(activity, parentName);
        try {
            // A parent that itself declares no parent is treated as a root and opened with
            // makeMainActivity. Otherwise a plain intent naming the component is used.
            return getParentActivityName(activity, target) == null ? Intent.makeMainActivity(target) : new Intent().setComponent(target);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentName + "' in manifest");
            return null;
        }
    }

    /**
     * Same steps as getParentActivityIntent, but for any component and without the activity's own
     * override. The parent is named in the component's package, and both lookup failures propagate
     * as NameNotFoundException.
     */
    public static Intent getParentIntentForComponent(Context context, ComponentName name) throws PackageManager.NameNotFoundException {
        String parentName = getParentActivityName(context, name);
        if (parentName == null) {
            return null;
        }
        ComponentName target = new ComponentName(name.getPackageName(), parentName);
        return getParentActivityName(context, target) == null ? Intent.makeMainActivity(target) : new Intent().setComponent(target);
    }

    /**
     * The manifest's parentActivityName attribute wins. The metadata entry is read only when the
     * attribute is absent, and a missing bundle or entry gives null. Example: metadata ".Main" in
     * package p returns "p.Main". An unknown component makes getActivityInfo throw
     * NameNotFoundException to the caller.
     */
    public static String getParentActivityName(Context context, ComponentName name) throws PackageManager.NameNotFoundException {
        ActivityInfo activityInfo = context.getPackageManager()
                .getActivityInfo(name, Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072);
        String parentActivityName = activityInfo.parentActivityName;
        if (parentActivityName != null) {
            return parentActivityName;
        }
        BaseBundle metaData = activityInfo.metaData;
        if (metaData == null) {
            return null;
        }
        String string = metaData.getString("android.support.PARENT_ACTIVITY");
        if (string == null) {
            return null;
        }
        // A leading dot means the name is relative to the package.
        return string.charAt(0) == '.' ? context.getPackageName() + string : string;
    }

    public static String getLayoutStateName(int $this$getLayoutStateName, MotionLayout motionLayout) {
        // Only -1 becomes UNDEFINED. Any other id goes straight to getResourceEntryName, so an
        // unknown id throws Resources.NotFoundException to the caller instead of being caught as
        // in getResourceName.
        String name = $this$getLayoutStateName == -1 ? "UNDEFINED" : motionLayout.getContext().getResources().getResourceEntryName($this$getLayoutStateName);
        return name;
    }

    /**
     * A tag of 7 or less forces 4, and any priority above 4 is capped at 4, so 4 is the largest
     * result. Example: priority 2 with tag 9 gives 2, priority 6 gives 4, and tag 3 gives 4
     * whatever the priority.
     */
    public static int getAlarmDisplayPriority(Alarm $this$getAlarmDisplayPriority) {
        int priority = $this$getAlarmDisplayPriority.getAlarmPriority();
        if ($this$getAlarmDisplayPriority.getTag() <= 7) {
            priority = 4;
        }

        if (priority >= 4) {
            priority = 4;
        }

        return priority;
    }

    public static void setShadowElevation(View $this$setShadowElevation, float elevation) {
        Drawable background = $this$setShadowElevation.getBackground();
        // Backgrounds that are not MaterialShapeDrawable are left untouched.
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setElevation(elevation);
        }

    }

    /**
     * Other backgrounds are ignored. A MaterialShapeDrawable has its parent elevation recomputed
     * by updateDrawableOffset.
     */
    public static void refreshDrawableOffset(View $this$refreshDrawableOffset) {
        Drawable background = $this$refreshDrawableOffset.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            updateDrawableOffset($this$refreshDrawableOffset, (MaterialShapeDrawable) background);
        }

    }

    /**
     * Runs only when the drawable's elevation overlay is enabled. The loop stops at the first
     * parent that is not a View. Example: ancestors returning 2 and 4 give 6.
     */
    public static void updateDrawableOffset(View $this$updateDrawableOffset, MaterialShapeDrawable drawable) {
        if (drawable.isElevationOverlayEnabled()) {
            ViewParent parent = $this$updateDrawableOffset.getParent();

            // Sum the elevations of all ancestor views.
            float offset;
            for (offset = 0.0F; parent instanceof View; parent = parent.getParent()) {
                View ancestor = (View) parent;
                offset += ViewCompat.getElevation(ancestor);
            }

            // The drawable updates its shadow only when the offset actually changed.
            if (drawable.getParentAbsoluteElevation() != offset) {
                drawable.setParentAbsoluteElevation(offset);
            }
        }

    }

    /**
     * Returns false on API 28 and above without doing anything. Below that, each view keeps one
     * unhandled-key manager under a tag, created on first use.
     */
    public static boolean dispatchUnhandledKeyEvent(View $this$dispatchUnhandledKeyEvent, KeyEvent event) {
        return KeyEventDispatcher.dispatchBeforeHierarchy($this$dispatchUnhandledKeyEvent, event);
    }

    /**
     * Policy 1 selects a cut corner. Policy 0 and any other value get a rounded one.
     */
    public static CornerTreatment createFocusStrategy(int policy) {
        CornerTreatment strategy;
        switch (policy) {
            case 0:
                strategy = new RoundedCornerTreatment();
                break;
            case 1:
                strategy = new CutCornerTreatment();
                break;
            default:
                strategy = new RoundedCornerTreatment();
                break;
        }

        return strategy;
    }

    /**
     * Directions 17, 33, 66 and 130 are View's FOCUS_LEFT, FOCUS_UP, FOCUS_RIGHT and FOCUS_DOWN,
     * and anything else throws. A true result needs currentRect inside the source's beam and
     * candidate outside it. It is then true at once when candidate is not wholly past newRect's
     * leading edge, or when the move is horizontal. Only vertical moves reach the distance
     * comparison.
     */
    public static boolean isBetterFocusCandidate(int $this$isBetterFocusCandidate, Rect newRect, Rect currentRect, Rect candidate) {
        boolean currentInDirection = isCandidateInDirection($this$isBetterFocusCandidate, newRect, currentRect);
        boolean candidateInDirection = isCandidateInDirection($this$isBetterFocusCandidate, newRect, candidate);
        if (!candidateInDirection && currentInDirection) {
            switch ($this$isBetterFocusCandidate) {
                case 17:
                    if (newRect.left < candidate.right) {
                        return true;
                    }
                    break;
                case 33:
                    if (newRect.top < candidate.bottom) {
                        return true;
                    }
                    break;
                case 66:
                    if (newRect.right > candidate.left) {
                        return true;
                    }
                    break;
                case 130:
                    if (newRect.bottom > candidate.top) {
                        return true;
                    }
                    break;
                default:
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
            if ($this$isBetterFocusCandidate != 17 && $this$isBetterFocusCandidate != 66) {
                int gap = getGapInDirection($this$isBetterFocusCandidate, newRect, currentRect);
                int farEdge;
                int nearEdge;
                switch ($this$isBetterFocusCandidate) {
                    case 17:
                        farEdge = newRect.left;
                        nearEdge = candidate.left;
                        break;
                    case 33:
                        farEdge = newRect.top;
                        nearEdge = candidate.top;
                        break;
                    case 66:
                        farEdge = candidate.right;
                        nearEdge = newRect.right;
                        break;
                    case 130:
                        farEdge = candidate.bottom;
                        nearEdge = newRect.bottom;
                        break;
                    default:
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
                // Example moving down (130): newRect bottom 10 and currentRect top 50 give gap 40,
                // and candidate bottom 25 gives 25 - 10 = 15, so 40 < 15 is false. The floor of 1
                // lets a zero gap still win when the far-edge distance is 0 or less.
                return gap < Math.max(1, farEdge - nearEdge);
            }
            return true;
        }
        return false;
    }

    /**
     * For left and right the rects must overlap vertically, and for up and down horizontally.
     * Touching edges count, so a candidate spanning 10 to 20 overlaps a source spanning 20 to 30.
     */
    public static boolean isCandidateInDirection(int $this$isCandidateInDirection, Rect srcRect, Rect candidate) {
        boolean result = false;
        switch ($this$isCandidateInDirection) {
            case 17:
            case 66:
                if (candidate.bottom >= srcRect.top && candidate.top <= srcRect.bottom) {
                    result = true;
                }

                return result;
            case 33:
            case 130:
                if (candidate.right >= srcRect.left && candidate.left <= srcRect.right) {
                    result = true;
                }

                return result;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * For left (17), rect's right edge must be left of source's right edge or at or left of
     * source's left edge, and rect's left edge must be strictly left of source's left. Example:
     * source 100..200 with rect 50..150 gives true, while rect 100..150 gives false because the
     * left edges tie. The other directions mirror this.
     */
    public static boolean isFullyBeyond(int $this$isFullyBeyond, Rect source, Rect rect) {
        switch ($this$isFullyBeyond) {
            case 17:
                return (source.right > rect.right || source.left >= rect.right) && source.left > rect.left;
            case 33:
                return (source.bottom > rect.bottom || source.top >= rect.bottom) && source.top > rect.top;
            case 66:
                return (source.left < rect.left || source.right <= rect.left) && source.right < rect.right;
            case 130:
                return (source.top < rect.top || source.bottom <= rect.top) && source.bottom < rect.bottom;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Gives the distance from source's leading edge to dest's near edge along the direction,
     * floored at 0 so overlapping rects give 0. Example for left (17): source.left 100 and
     * dest.right 60 give 40, while dest.right 120 gives 0.
     */
    public static int getGapInDirection(int $this$getGapInDirection, Rect source, Rect dest) {
        int start;
        int end;
        switch ($this$getGapInDirection) {
            case 17:
                start = source.left;
                end = dest.right;
                break;
            case 33:
                start = source.top;
                end = dest.bottom;
                break;
            case 66:
                start = dest.left;
                end = source.right;
                break;
            case 130:
                start = dest.top;
                end = source.bottom;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }

        return Math.max(0, start - end);
    }

    /**
     * Measures across the direction: left and right compare vertical centers, up and down
     * horizontal ones, each found by halving with integer division. Example: source top 0 height
     * 10 centers at 5, dest top 20 height 7 centers at 23, giving 18.
     */
    public static int getCenterDistanceInDirection(int $this$getCenterDistanceInDirection, Rect source, Rect dest) {
        switch ($this$getCenterDistanceInDirection) {
            case 17:
            case 66:
                int sourceCenter = source.top + source.height() / 2;
                int destCenter = dest.top + dest.height() / 2;
                return Math.abs(sourceCenter - destCenter);
            case 33:
            case 130:
                int sourceMiddle = source.left + source.width() / 2;
                int destMiddle = dest.left + dest.width() / 2;
                return Math.abs(sourceMiddle - destMiddle);
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Removing the element's own key leaves EmptyCoroutineContext. Any other key returns the
     * element unchanged.
     */
    public static CoroutineContext minusElementKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    /**
     * Uses CoroutineContext's default plus, where elements of context replace any same-key element
     * of this one.
     */
    public static CoroutineContext plusContext(CoroutineContext.Element element, CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return CoroutineContext.DefaultImpls.plus(element, context);
    }
}
