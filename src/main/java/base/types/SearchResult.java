/*
 * The class body is empty: no fields, constructors or methods.
 */
package base.types;

public class SearchResult {
}
