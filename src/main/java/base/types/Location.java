/*
 * Holds nothing; no fields or methods are declared here.
 */
package base.types;

public class Location {
}
