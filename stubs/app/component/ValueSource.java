// Stand-in for Firebase's component provider (not in this source).
package app.component;

public interface ValueSource {
    Object get();
}
