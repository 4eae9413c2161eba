// Stand-in for Firebase's analytics connector checks (not in this source): no origin, event, parameter or user property is reserved here.
package connector;

import android.os.Bundle;

import java.util.HashSet;

public final class ParameterValidator {
    public static final HashSet<String> reservedNames = new HashSet<>();

    private ParameterValidator() {
    }

    public static boolean isValidOrigin(String origin) {
        return true;
    }

    public static boolean isValidEvent(String name, Bundle params) {
        return true;
    }

    public static boolean isValidParams(String origin, String name, Bundle params) {
        return true;
    }

    public static boolean isValidUserProperty(String origin, String name) {
        return true;
    }
}
