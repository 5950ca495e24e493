/*
 * Offers one static check telling whether a collection holds no elements.
 */
package utils;

import java.util.Collection;

public final class CollectionUtils {

    /** Null counts as empty. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
