/*
 * Marker interface with no members. Implementing it adds no behaviour.
 */
package app.select;

public interface Selectable {
}
