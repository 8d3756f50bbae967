/*
 * Empty interface with no methods; RideModel implements it as a marker.
 */
package app.region.info;

public interface RideOptionsEditor {
}
