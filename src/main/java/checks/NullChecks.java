package checks;

/** Null checks of the compiled Kotlin code; see app.io.Checks. */
public final class NullChecks extends app.io.Checks {
    private NullChecks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }
}
