package app.checks;

/** Null checks of the compiled Kotlin code; see app.io.Checks. */
public final class NullChecks extends app.io.Checks {
    private NullChecks() {
    }

    public static void checkNotNullValue(Object value, String message) {
        checkNotNull(value, message);
    }

    public static void throwUninitialized(String name) {
        throwUninitializedPropertyAccessException(name);
    }
}
