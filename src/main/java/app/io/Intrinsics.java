package app.io;

/** Kotlin's Intrinsics.areEqual, with app.io.Checks as its nested Checks. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static class Checks extends app.io.Checks {
    }
}
