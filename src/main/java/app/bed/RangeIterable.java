/*
 * Declares an empty abstract base that only marks subclasses as Iterable.
 */
package app.bed;

public abstract class RangeIterable implements Iterable {
}
