/*
 * Walks integers from a start value to end by step, counting up when step is positive and down
 * otherwise, with end itself as the final value. The constructor decides up front whether any
 * value remains. nextInt then adds step until nextValue equals end, and at that point clears
 * hasRemaining.
 */
package app.bed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator {
    public final int end;
    public boolean hasRemaining;
    public int nextValue;
    public final int step;

    public IntProgressionIterator(final int nextValue, final int end, final int step) {
        this.step = step;
        this.end = end;
        final boolean hasRemaining = step > 0;
        boolean hasRemaining2 = true;
        // Nothing remains when the start is already past end in the step's direction, e.g. start
        // 5, end 3, step 1.
        if (hasRemaining ? nextValue <= end : nextValue >= end) {
            hasRemaining2 = true;
        } else {
            hasRemaining2 = false;
        }
        this.hasRemaining = hasRemaining2;
        int nextValue2;
        if (hasRemaining2) {
            nextValue2 = nextValue;
        } else {
            nextValue2 = end;
        }
        this.nextValue = nextValue2;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    public final int nextInt() {
        final int nextValue = this.nextValue;
        // Exhaustion is seen only when nextValue equals end exactly, e.g. start 1, end 5, step 2
        // yields 1, 3, 5.
        if (nextValue == this.end) {
            if (!this.hasRemaining) {
                throw new NoSuchElementException();
            }
            this.hasRemaining = false;
        } else {
            this.nextValue = this.step + nextValue;
        }
        return nextValue;
    }

    @Override
    public final Object next() {
        return nextInt();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
