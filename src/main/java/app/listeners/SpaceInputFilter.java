/*
 * Rejects input that is exactly one space by returning an empty string; null keeps anything else,
 * including longer text with spaces.
 */
package app.listeners;

import android.text.InputFilter;
import android.text.Spanned;

public final class SpaceInputFilter implements InputFilter {
    public SpaceInputFilter() {
    }

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return " ".equals(source) ? "" : null;
    }
}
