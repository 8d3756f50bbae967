/*
 * Adds the point type to point equality. GeoPoint.equals requires the same runtime class, so the
 * cast is safe and an AreaPoint never equals a plain GeoPoint. hashCode treats a null type as 0.
 */
package base.types;

/**
 * A point of an area: part of its outline (BORDER) or a place to be picked up (PICKUP).
 */
public class AreaPoint extends GeoPoint {
    public final PointType type;

    public AreaPoint(double latitude, double longitude, PointType type) {
        super(latitude, longitude);
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && type == ((AreaPoint) o).type;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + (type != null ? type.hashCode() : 0);
    }
}
