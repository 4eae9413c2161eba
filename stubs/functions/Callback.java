// Stand-in for a callback interface of the AppLovin SDK's bundled player (not in this source).
package functions;

public interface Callback {
    void accept(Object value);
}
