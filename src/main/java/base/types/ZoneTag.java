/*
 * Wraps a string id. Two tags are equal when their values are equal, nulls included, and hashCode
 * follows the same value.
 */
package base.types;

import java.util.Objects;

public final class ZoneTag {
    public final String value;

    public ZoneTag(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ZoneTag && Objects.equals(value, ((ZoneTag) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
