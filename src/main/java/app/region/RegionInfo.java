/*
 * Declares no members; it exists only as a named type.
 */
package app.region;

public class RegionInfo {
}
