// Stand-in for Firebase's component dependency (renamed copy).
package components;

public final class Dependency {
    public final Class<?> anInterface;

    private Dependency(Class<?> anInterface) {
        this.anInterface = anInterface;
    }

    public static Dependency of(Class<?> anInterface) {
        return new Dependency(anInterface);
    }
}
