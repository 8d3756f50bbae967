/*
 * Mutable single-value holder; setValue just overwrites, with no listeners or checks.
 */
package core.ride.property;

public class SimpleProperty<T> {
    private T value;

    public SimpleProperty(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
