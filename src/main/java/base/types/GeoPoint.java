/*
 * Pairs a latitude with a longitude under exact equality. Coordinates compare with == and no
 * tolerance, and both objects must have the same runtime class, so a subclass only matches its own
 * kind. hashCode hashes the same two values.
 */
package base.types;

import java.util.Objects;

public class GeoPoint {
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GeoPoint that = (GeoPoint) o;
        return latitude == that.latitude && longitude == that.longitude;
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude);
    }
}
