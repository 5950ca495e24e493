/*
 * Holds a char sequence's start, end and step, fixed by the constructor with step 1, and iterates
 * it by passing those three values to a CharProgressionIterator.
 */
package app.bed;

import java.util.Iterator;

import kotlin.internal.ProgressionUtilKt;

public abstract class CharProgression implements Iterable {
    public final char start;
    public final char end;
    public final int step = 1;

    public CharProgression() {
        start = (char) 1;
        end = (char) ProgressionUtilKt.getProgressionLastElement(1, 0, 1);
    }

    public final Iterator iterator() {
        int i = this.step;
        char c = this.start;
        char c_1 = this.end;
        return new CharProgressionIterator(c, c_1, i);
    }
}
