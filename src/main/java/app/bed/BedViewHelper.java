/*
 * Holds static helpers for a bed view, plus abstract view-drag callbacks that subclasses
 * implement. The bed helpers read a BedInfo. getPatientName and getBedLabel build display strings.
 * getMaskedName picks what to show from the global SystemConfigManager privacyValue and reuses
 * getPatientName for one mode. getRankIcon decodes a risk-trend bitmap from the rank status.
 * isTraceEnabled stores its reflected method and tag in isTagEnabledMethod and traceTagApp on its
 * first fallback call, and later calls reuse them; the other static methods are small standalone
 * checks.
 */
package app.bed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Trace;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.PatientRankStatus;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.alarm.sync.SystemConfigManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;

import text.WideTextChecker;

import util.StringUtils;

/**
 * Subclasses must implement the abstract callbacks; the capture and edge hooks default to doing
 * nothing and both range getters default to 0.
 */
public abstract class BedViewHelper {
    /**
     * Returns value limited to min..max; the lower bound is checked first. For example, clampInt(12, 0,
     * 10) gives 10 and clampInt(-3, 0, 10) gives 0.
     */
    public static int clampInt(final int value, final int min, final int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Stays null until isTraceEnabled takes its reflection path; once set, that method no longer
     * tries Trace.isEnabled() first.
     */
    public static Method isTagEnabledMethod = null;

    /**
     * Holds Trace.TRACE_TAG_APP, read together with isTagEnabledMethod and passed to it on every
     * reflected call.
     */
    public static long traceTagApp;

    /**
     * Follows the same rules as clampInt, but for floats; a NaN value fails both comparisons and
     * is returned unchanged.
     */
    public static float clampFloat(final float value, final float min, final float max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }


    public abstract boolean tryCaptureView(View child, int pointerId);

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    public void onEdgeTouched(int edgeFlags, int pointerId) {
    }

    public void onEdgeDragStarted(int edgeFlags) {
    }

    public abstract int clampViewPositionHorizontal(View child, int newLeft);

    public abstract int clampViewPositionVertical(View child, int newTop);

    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    public int getDefaultRange() {
        return 0;
    }


    /**
     * Identical chars always match; otherwise they match only with ignoreCase, when their
     * upper-case forms are equal or the lower-case forms of those are equal, e.g. 'a' and 'A'
     * match only when ignoreCase is true.
     */
    public static final boolean charEquals(char first, char second, boolean ignoreCase) {
        if (first != second) {
            if (!ignoreCase) {
                return false;
            }
            final char upperCase = Character.toUpperCase(first);
            final char upperCase2 = Character.toUpperCase(second);
            if (upperCase != upperCase2 && Character.toLowerCase(upperCase) != Character.toLowerCase(upperCase2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * If one part is empty the other is returned alone. With both present the last name comes
     * first, joined directly when the first name contains wide text, else with ", " (last "B",
     * first "A" gives "B, A").
     */
    public static String getPatientName(BedInfo bedInfo) {
        if (StringUtils.isEmpty(bedInfo.getFirstName())) {
            return bedInfo.getLastname();
        }

        if (StringUtils.isEmpty(bedInfo.getLastname())) {
            return bedInfo.getFirstName();
        }

        if (WideTextChecker.containsWideText(bedInfo.getFirstName())) {
            return new StringBuilder(bedInfo.getLastname()).append(bedInfo.getFirstName()).toString();
        } else {
            return new StringBuilder(bedInfo.getLastname()).append(", ").append(bedInfo.getFirstName()).toString();
        }
    }

    /**
     * For example, room "3" and bed "12" give "3-12"; an empty room number returns just the bed
     * number.
     */
    public static String getBedLabel(BedInfo bedInfo) {
        if (StringUtils.isEmpty(bedInfo.getRoomNo())) {
            return bedInfo.getBedNo();
        } else {
            return bedInfo.getRoomNo() + "-" + bedInfo.getBedNo();
        }
    }
    /**
     * Starts empty, so mode 1 and any privacy value not matched below return "".
     */
    public static String getMaskedName(BedInfo bedInfo) {
        String maskedName = "";
        // the configured privacy mode decides what is shown for the patient
        switch (SystemConfigManager.INSTANCE.privacyValue) {
            case 1 -> {
                // nothing is shown
            }
            case 2 -> maskedName = bedInfo.getMedicalNo();
            case 3 -> {
                String medicalNo = bedInfo.getMedicalNo();
                if (!StringUtils.isEmpty(medicalNo)) {
                    int length = medicalNo.length();
                    // Only the last 4 characters stay visible, so "1234567" becomes "***4567";
                    // numbers of 4 or fewer characters are shown whole.
                    if (length > 4) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < length - 4; i++) {
                            sb.append("*");
                        }
                        sb.append(medicalNo.substring(length - 4));
                        maskedName = sb.toString();
                    } else {
                        maskedName = medicalNo;
                    }
                }

            }
            // Mode 4 shows the full name in getPatientName's format.
            case 4 -> maskedName = BedViewHelper.getPatientName(bedInfo);
            case 5 -> {
                // If both name parts are empty, the result stays "".
                if (!StringUtils.isEmpty(bedInfo.getFirstName()) || !StringUtils.isEmpty(bedInfo.getLastname())) {
                    String nameResult = "";

                    // When one part is empty, a name without wide text returns unmasked at once,
                    // while wide text goes on to the character mask below.
                    if (StringUtils.isEmpty(bedInfo.getFirstName())) {
                        if (WideTextChecker.containsWideText(bedInfo.getLastname())) {
                            nameResult = bedInfo.getLastname();
                        } else
                            return bedInfo.getLastname();

                    } else if (StringUtils.isEmpty(bedInfo.getLastname())) {
                        if (WideTextChecker.containsWideText(bedInfo.getFirstName())) {
                            nameResult = bedInfo.getFirstName();
                        } else
                            return bedInfo.getFirstName();

                    } else {
                        // With both parts present, wide text joins last and first for the
                        // character mask; otherwise each last-name character becomes '*' and the
                        // first name stays visible, e.g. "XYZ", "AB" gives "***, AB".
                        if (WideTextChecker.containsWideText(bedInfo.getFirstName())) {
                            nameResult = bedInfo.getLastname() + bedInfo.getFirstName();
                        } else {
                            String lastName = bedInfo.getLastname();
                            String starredLastName = "";
                            if (!StringUtils.isEmpty(lastName)) {
                                int length = lastName.length();
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < length; i++) {
                                    sb.append("*");
                                }
                                starredLastName = sb.toString();
                            }
                            return new StringBuilder(starredLastName).append(", ").append(bedInfo.getFirstName()).toString();
                        }
                    }

                    // Keeps the first character and, for lengths above 2, the last, starring the
                    // rest; a 2-character name keeps only its first character and then a '*'.
                    if (!StringUtils.isEmpty(nameResult)) {
                        int length = nameResult.length();
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < length; i++) {
                            if (i == 0) {
                                sb.append(nameResult.charAt(i));
                            } else if (i == length - 1 && length > 2) {
                                sb.append(nameResult.charAt(i));
                            } else {
                                sb.append("*");
                            }
                        }
                        maskedName = sb.toString();
                    }
                }

            }
        }

        return maskedName;
    }

    /**
     * Brightness is only raised, never lowered; a negative value, which Android uses for no
     * override, is also set to 0.6.
     */
    public static void enforceMinBrightness(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        float originBrightness = layoutParams.screenBrightness;
        if (originBrightness < 0.6f) {
            layoutParams.screenBrightness = 0.6f;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Returns null when isFDA() is true, when there is no rank status, or when no branch below
     * matches; each match decodes a new Bitmap from app resources on every call.
     */
    public static Bitmap getRankIcon(BedInfo bedInfo) {
        Bitmap bitmap = null;
        if (AlarmGuardApp.getInstance().isFDA()) {
            return null;
        }

        PatientRankStatus patientRankStatus = bedInfo.getPatientRankStatus();
        if (patientRankStatus != null) {
            int statusOrganType = patientRankStatus.getStatusOrganType();
            int curOrganStatus = patientRankStatus.getCurRank();    //0:无，1：高风险，2：中等风险，3：低风险
            int historyOrganStatus = patientRankStatus.getLastRank();

            switch (statusOrganType) {//1: 心血管风险，2: 血氧交换风险风险，3: 呼吸风险（0/1/2/3分别为没有风险、高风险、中风险和低风险）
                case 1:
                    // Only current ranks 1 and 2 give an icon. A previous rank 2 or 3 rising to 1,
                    // or 3 rising to 2, picks a trend icon; previous 0 for rank 1, or 0 or 1 for
                    // rank 2, picks a plain icon. Current 1 with previous 1 gives none.
                    switch (curOrganStatus) {
                        case 1:
                            if (historyOrganStatus == 2)
                                bitmap = BitmapFactory.decodeResource(AlarmGuardApp.getInstance().getResources(), R.mipmap.status_monitor_cardio_middle2high);
                            else if (historyOrganStatus == 3)
                                bitmap = BitmapFactory.decodeResource(AlarmGuardApp.getInstance().getResources(), R.mipmap.status_monitor_cardio_low2high);
                            else if (historyOrganStatus == 0)
                                bitmap = BitmapFactory.decodeResource(AlarmGuardApp.getInstance().getResources(), R.mipmap.status_monitor_cardio_high);
                            break;
                        case 2:
                            if (historyOrganStatus == 3)
                                bitmap = BitmapFactory.decodeResource(AlarmGuardApp.getInstance().getResources(), R.mipmap.status_monitor_cardio_low2middle);
                            else if (historyOrganStatus == 1 || historyOrganStatus == 0)
                                bitmap = BitmapFactory.decodeResource(AlarmGuardApp.getInstance().getResources(), R.mipmap.status_monitor_cardio_middle);
                            break;
                    }
                    break;
                // Organ types 3 and 2 follow the same rank rules as type 1, each with its own
                // icons.
                case 3:
                    switch (curOrganStatus) {
                        case 1:
                            if (historyOrganStatus == 2)
                                bitmap = BitmapFactory.decodeResource(AlarmGuardApp.getInstance().getResources(), R.mipmap.status_monitor_pulmo_middle2high);
                            else if (historyOrganStatus == 3)
                                bitmap = BitmapFactory.decodeResource(AlarmGuardApp.getInstance().getResources(), R.mipmap.status_monitor_pulmo_low2high);
                            else if (historyOrganStatus == 0)
                                bitmap = BitmapFactory.decodeResource(AlarmGuardApp.getInstance().getResources(), R.mipmap.status_monitor_pulmo_high);
                            break;
                        case 2:
                            if (historyOrganStatus == 3)
                                bitmap = BitmapFactory.decodeResource(AlarmGuardApp.getInstance().getResources(), R.mipmap.status_monitor_pulmo_low2middle);
                            else if (historyOrganStatus == 0 || historyOrganStatus == 1)
                                bitmap = BitmapFactory.decodeResource(AlarmGuardApp.getInstance().getResources(), R.mipmap.status_monitor_pulmo_middle);
                            break;
                    }
                    break;
                case 2:
                    switch (curOrganStatus) {
                        case 1:
                            if (historyOrganStatus == 2)
                                bitmap = BitmapFactory.decodeResource(AlarmGuardApp.getInstance().getResources(), R.mipmap.status_monitor_hemo_middle2high);
                            else if (historyOrganStatus == 3)
                                bitmap = BitmapFactory.decodeResource(AlarmGuardApp.getInstance().getResources(), R.mipmap.status_monitor_hemo_low2high);
                            else if (historyOrganStatus == 0)
                                bitmap = BitmapFactory.decodeResource(AlarmGuardApp.getInstance().getResources(), R.mipmap.status_monitor_hemo_high);
                            break;
                        case 2:
                            if (historyOrganStatus == 3)
                                bitmap = BitmapFactory.decodeResource(AlarmGuardApp.getInstance().getResources(), R.mipmap.status_monitor_hemo_low2middle);
                            else if (historyOrganStatus == 0 || historyOrganStatus == 1)
                                bitmap = BitmapFactory.decodeResource(AlarmGuardApp.getInstance().getResources(), R.mipmap.status_monitor_hemo_middle);
                            break;
                    }
                    break;
            }

        }
        return bitmap;
    }

    /**
     * Missing Trace.isEnabled() (method or class) is caught here, and execution falls through to
     * reflection.
     */
    public static boolean isTraceEnabled() {
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError ignored) {
            // Trace.isEnabled() is not available, fall back to reflection
        }

        // Looks up TRACE_TAG_APP and isTagEnabled(long) once, and later calls go straight to
        // invoke.
        try {
            if (isTagEnabledMethod == null) {
                Field traceTagAppField = Trace.class.getField("TRACE_TAG_APP");
                traceTagApp = traceTagAppField.getLong(null);

                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", long.class);
            }

            return (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception e) {
            // Exceptions from inside isTagEnabled propagate: unchecked causes unwrapped, others
            // wrapped; lookup or access failures are only logged and give false.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
        }

        return false;
    }

    /**
     * True only when every bit of source is set, e.g. event source 3 with source 1 is true, with
     * source 4 false.
     */
    public static boolean isFromSource(MotionEvent e, int source) {
        return (e.getSource() & source) == source;
    }

    /**
     * A no-break space fails isWhitespace but passes isSpaceChar, so it still counts as blank.
     */
    public static final boolean isBlankChar(char c) {
        if (Character.isWhitespace(c)) {
            return true;
        }
        return Character.isSpaceChar(c);
    }

    /**
     * Only exact, case-sensitive "GET" and "HEAD" give false, so "get" gives true; a null method
     * throws from checkNotNullParameter.
     */
    public static final boolean requiresRequestBody(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        if (Intrinsics.areEqual(method, "GET")) {
            return false;
        }
        return !Intrinsics.areEqual(method, "HEAD");
    }

    /**
     * Accepts 2 through 36 inclusive; 37 throws with "radix 37 was not in valid range 2..36", the
     * range text coming from IntRange.toString.
     */
    public static void checkRadix(final int n) {
        final IntProgression radixRange = new IntRange(2, 36, 1);
        if (2 <= n && n <= radixRange.getLast()) {
            return;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("radix ");
        sb.append(n);
        sb.append(" was not in valid range ");
        sb.append(new IntRange(2, 36, 1));
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Keeps first and last and replaces the step; a step of 0 or less throws before anything is
     * built.
     */
    public static IntProgression withStep(IntRange range, int step) {
        Intrinsics.checkNotNullParameter(range, "<this>");
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        // keep the direction of the original progression
        int newStep = range.getStep() <= 0 ? -step : step;
        return new IntProgression(range.getFirst(), range.getLast(), newStep);
    }

    // range from start up to, but not including, end
    public static IntRange rangeUntil(int start, int end) {
        // end - 1 would overflow at Integer.MIN_VALUE, so that end returns EMPTY; otherwise end <=
        // start gives an empty range, e.g. rangeUntil(5, 5) is 5..4.
        if (end <= Integer.MIN_VALUE) {
            return IntRange.EMPTY;
        }
        return new IntRange(start, end - 1, 1);
    }

}
