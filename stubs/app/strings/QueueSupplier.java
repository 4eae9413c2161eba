// Stand-in for Firebase's component registrar processor interface (renamed copy).
package app.strings;

public interface QueueSupplier {
}
