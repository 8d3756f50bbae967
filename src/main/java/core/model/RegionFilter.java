/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package core.model;

public class RegionFilter {
}
