/*
 * Method-free interface, also implemented by RideModel; it adds no behaviour.
 */
package app.region.info;

public interface RideOptionsView {
}
