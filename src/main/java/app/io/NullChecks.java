package app.io;

/** Null checks of the compiled Kotlin code; see Checks. */
public final class NullChecks extends Checks {
    private NullChecks() {
    }
}
