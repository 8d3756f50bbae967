/*
 * Reads a property's current value through a static call.
 */
package core.state;

import core.ride.property.SimpleProperty;

public class PropertyValues {

    public static <T> T valueOf(SimpleProperty<T> property) {
        return property.getValue();
    }
}
