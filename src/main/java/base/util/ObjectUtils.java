/*
 * Null-safe equality: two nulls are equal, one null is not.
 */
package base.util;

import java.util.Objects;

public class ObjectUtils {

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
