/*
 * Declares an empty, final class with no members or behavior.
 */
package app.task;

public final class EmptyMarker {
}
