/*
 * Subclass of text.KeyBuilder that cannot be instantiated and adds no members.
 */
package keys;

public final class KeyBuilder extends text.KeyBuilder {
    private KeyBuilder() {
    }
}
