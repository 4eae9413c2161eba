// Stand-in for Firebase's component runtime (renamed copy): no Firebase runtime runs here, so it holds no instances.
package components;

public class DefaultComponentContainer implements ComponentContainer {
    @Override
    public <T> T get(Class<T> anInterface) {
        return null;
    }
}
