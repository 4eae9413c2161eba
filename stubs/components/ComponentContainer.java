// Stand-in for Firebase's component container interface (renamed copy).
package components;

public interface ComponentContainer {
    <T> T get(Class<T> anInterface);
}
