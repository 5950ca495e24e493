/*
 * A char range whose bounds come from CharProgression's constructor, with a text form, equality
 * and hash that treat every empty range (start after end) alike.
 */
package app.bed;

import kotlin.jvm.internal.Intrinsics;

public final class CharRange extends CharProgression {
    public static final int ZERO = 0;

    // An instance is created (and discarded) when the class is loaded.
    static {
        new CharRange();
    }

    public CharRange() {
        super();
    }

    public final String toString() {
        return (char) this.start + ".." + (char) this.end;
    }

    /**
     * Empty ranges all hash to -1. Others give start*31+end, so 'a'..'c' gives 97*31+99 = 3106.
     */
    public final int hashCode() {
        return Intrinsics.compare(this.start, this.end) > 0 ? -1 : (char) this.start * 31 + (char) this.end;
    }

    /**
     * Any two empty ranges are equal. Otherwise both bounds must match.
     */
    public final boolean equals(Object other) {
        if (other instanceof CharRange) {
            if (Intrinsics.compare(this.start, this.end) > 0) {
                if (Intrinsics.compare(((CharRange) other).start, ((CharRange) other).end) > 0) {
                    return true;
                }
            }

            if (this.start == ((CharRange) other).start) {
                if (this.end == ((CharRange) other).end) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }
}
