package app.util;

import java.util.Arrays;
import java.util.List;

/**
 * Array helpers for the ringtone catalog.
 */
public final class ArrayHelper {
    private ArrayHelper() {
    }

    /** A fixed-size list view of the array. */
    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return Arrays.asList(items);
    }
}
