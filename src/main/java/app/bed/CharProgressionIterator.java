/*
 * Walks chars from start toward end by step, keeping the upcoming value as an int plus a hasMore
 * flag that hasNext reports. The constructor decides whether any element exists, and next() clears
 * the flag once it hands out end.
 */
package app.bed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class CharProgressionIterator implements Iterator {
    public final int step;
    public final int end;
    public boolean hasMore;
    public int next;

    /**
     * Returns the stored value and advances by step unless that value is end. Example: start 'a',
     * end 'c', step 1 yields 'a', 'b', 'c'; returning 'c' clears hasMore, and one more call throws
     * NoSuchElementException.
     */
    public final Object next() {
        int next = this.next;
        if (next == this.end) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            } else {
                this.hasMore = false;
            }
        } else {
            this.next = this.step + next;
        }

        return (char) next;
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported " + "for read-only collection");
    }

    public final boolean hasNext() {
        return this.hasMore;
    }

    /**
     * A positive step needs start <= end and any other step needs start >= end. An empty range
     * parks next at end with hasMore false.
     */
    public CharProgressionIterator(char start, char end, int step) {
        this.step = step;
        this.end = end;
        boolean hasElements;
        if (step > 0) {
            if (Intrinsics.compare(start, end) <= 0) {
                hasElements = true;
            } else {
                hasElements = false;
            }

            this.hasMore = hasElements;
        } else {
            if (Intrinsics.compare(start, end) >= 0) {
                hasElements = true;
            } else {
                hasElements = false;
            }

            this.hasMore = hasElements;
        }

        this.next = !hasElements ? (int) end : (int) start;
    }
}
