// Stand-in for Firebase's deferred component reference (renamed copy): a component that may arrive later.
package deferred;

public interface Provider<T> {
}
