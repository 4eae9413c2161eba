package keys;

/** text.KeyBuilder under the name these callers use. */
public final class KeyBuilder extends text.KeyBuilder {
    private KeyBuilder() {
    }
}
