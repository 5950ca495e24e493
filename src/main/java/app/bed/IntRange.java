/*
 * Represents an inclusive int range on Kotlin's IntProgression, with equality, hashing and text
 * that ignore the step.
 */
package app.bed;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY;

    static {
        // Bounds 1 and 0 make this range empty, since first exceeds last.
        EMPTY = new IntRange(1, 0, 1);
    }

    public IntRange(final int first, final int last, final int step) {
        super(first, last, step);
    }

    @Override
    public final boolean equals(final Object o) {
        // All empty ranges equal each other, e.g. 1..0 and 5..3; non-empty ranges compare only
        // first and last.
        if (o instanceof IntRange) {
            if (this.isEmpty()) {
                if (((IntRange) o).isEmpty()) {
                    return true;
                }
            }
            final IntRange intRange = (IntRange)o;
            if (this.getFirst() == intRange.getFirst() && this.getLast() == intRange.getLast()) {
                return true;
            }

            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Every empty range hashes to -1, matching equals, which treats all empty ranges as equal.
        if (this.isEmpty()) {
            return -1;
        }
        return (this.getFirst() * 31) + this.getLast();
    }

    @Override
    public final boolean isEmpty() {
        return this.getFirst() > this.getLast();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getFirst());
        sb.append("..");
        sb.append(this.getLast());
        return sb.toString();
    }
}
