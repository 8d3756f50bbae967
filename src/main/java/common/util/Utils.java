/*
 * Null-tolerant helpers for collections and objects.
 */
package common.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

public class Utils {

    /**
     * Duplicates collapse, and the result is a new mutable set.
     */
    public static <T> Set<T> setOf(T[] items) {
        return new HashSet<>(Arrays.asList(items));
    }

    /**
     * The fallback is the shared immutable empty list, so callers must not add to it.
     */
    public static <T> List<T> emptyIfNull(List<T> list) {
        return list != null ? list : Collections.<T>emptyList();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isNullOrEmpty(collection);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Same result as equal: two nulls are equal, one null is not.
     */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Matches Objects.hash for the same values; hash() with no arguments gives 1.
     */
    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    /**
     * The value, or a new one from the factory when it is null.
     */
    public static <T> T orCreate(T value, Supplier<T> factory) {
        // The factory runs only when value is null.
        return value != null ? value : factory.get();
    }

    /**
     * The optional's value, or null when it is empty or null.
     */
    public static <T> T unwrap(Optional<T> optional) {
        return optional != null ? optional.orElse(null) : null;
    }
}
