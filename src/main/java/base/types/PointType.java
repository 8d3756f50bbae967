/*
 * Marks an AreaPoint as outline (BORDER) or as a pickup place (PICKUP).
 */
package base.types;

public enum PointType {
    BORDER,
    PICKUP
}
