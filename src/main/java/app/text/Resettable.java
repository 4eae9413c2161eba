/*
 * Declares one reset hook; ArrayWidgetGroup implements it with an empty body.
 */
package app.text;

public interface Resettable {
    void reset();
}
