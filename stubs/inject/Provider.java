// Stand-in for Firebase's component provider (renamed copy).
package inject;

public interface Provider<T> {
    T get();
}
