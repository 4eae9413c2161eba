package app.io;

/** Null checks of the compiled Kotlin code under the name these callers use; see Checks. */
public final class NullChecks extends Checks {
    private NullChecks() {
    }
}
