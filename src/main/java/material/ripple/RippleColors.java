/*
 * Derives ripple ColorStateLists from a caller's color list, boosting each state color's alpha,
 * and checks color lists and view state arrays for the cases a ripple depends on.
 */
package material.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

public abstract class RippleColors {
    public static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
    public static final int[] FOCUSED_STATE_SET = new int[]{android.R.attr.state_focused};
    public static final int[] SELECTED_PRESSED_STATE_SET = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] SELECTED_STATE_SET = new int[]{android.R.attr.state_selected};
    public static final int[] ENABLED_PRESSED_STATE_SET = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final String TAG = RippleColors.class.getSimpleName();

    public static ColorStateList createRippleColor(ColorStateList rippleColor) {
        // Selected views take the selected-and-pressed color, focused views the focused color, and
        // every other state, through StateSet.NOTHING, the pressed color; the order matters
        // because the first matching set wins.
        int[][] states = new int[][]{SELECTED_STATE_SET, FOCUSED_STATE_SET, StateSet.NOTHING};
        int[] colors = new int[]{getStateColor(rippleColor, SELECTED_PRESSED_STATE_SET), getStateColor(rippleColor, FOCUSED_STATE_SET), getStateColor(rippleColor, PRESSED_STATE_SET)};
        return new ColorStateList(states, colors);
    }

    // Doubles the alpha of the state's color, capped at fully opaque.
    public static int getStateColor(ColorStateList rippleColor, int[] state) {
        int stateColor = 0;
        // A null list yields color 0, which stays transparent after the alpha step.
        if (rippleColor != null) {
            stateColor = rippleColor.getColorForState(state, rippleColor.getDefaultColor());
        }
        // For example alpha 64 becomes 128, while alpha 200 would give 400 and is capped at 255.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(stateColor, Math.min(Color.alpha(stateColor) * 2, 255));
    }

    public static ColorStateList validateRippleColor(ColorStateList rippleColor) {
        if (rippleColor == null) {
            return ColorStateList.valueOf(0);
        }
        // On API 27 and lower, a transparent default paired with a visible enabled-and-pressed
        // color only triggers a warning; the list is returned unchanged.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && Color.alpha(rippleColor.getDefaultColor()) == 0 && Color.alpha(rippleColor.getColorForState(ENABLED_PRESSED_STATE_SET, 0)) != 0) {
            Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
        }
        return rippleColor;
    }

    public static boolean isEnabledAndInteractive(int[] state) {
        boolean enabledState = false;
        boolean pressedState = false;
        int count = state.length;

        // Order in the array does not matter: the result is true only when state_enabled appears
        // together with at least one of focused, pressed or hovered.
        for (int index = 0; index < count; ++index) {
            int s = state[index];
            if (s == android.R.attr.state_enabled) {
                enabledState = true;
            } else if (s == android.R.attr.state_focused || s == android.R.attr.state_pressed || s == android.R.attr.state_hovered) {
                pressedState = true;
            }
        }

        return enabledState && pressedState;
    }
}
