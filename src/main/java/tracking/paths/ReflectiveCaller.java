/*
 * Calls a static method that takes three strings, on a class looked up by name through reflection.
 * The class is resolved once into cachedClass and reused by later calls, but the method is looked
 * up again on every call. Any Exception during lookup or invocation is caught and dropped, so
 * callers get no signal that the call failed.
 */
package tracking.paths;

import java.lang.reflect.Method;
import java.util.Objects;

import app.checks.NullChecks;
import app.strings.StringDecoder;

public final class ReflectiveCaller {
  public static final String className;
  public static final String methodName;
  public static final String secondaryKey;
  public static final String tertiaryKey;
  public static final String fallbackKey;

  public static final ReflectiveCaller INSTANCE = new ReflectiveCaller();

  /**
   * Stays null until Class.forName succeeds, so a failed lookup is retried on the next call.
   */
  public static Class<?> cachedClass;

  // Loads the target class once and calls its static method taking three strings; failures are ignored.
  public static final void invokeWithArgs
      (String key, String value, String extra) {
    try {
      if (cachedClass == null) {
        Objects.requireNonNull(INSTANCE);
        Class<?> clazz = Class.forName(className);
        StringDecoder.decode("");

        cachedClass = clazz;
      }

      Class<?> target = cachedClass;
      if (target == null) {
        NullChecks.throwUninitialized(StringDecoder.decode(""));
        throw null;
      }

      // Lookup needs a public method whose parameters are exactly three String types, in that
      // order.
      Method method = target.getMethod(methodName, String.class, String.class, String.class);
      Class<?> finalTarget = cachedClass;
      if (finalTarget == null) {
        NullChecks.throwUninitialized(StringDecoder.decode(""));
        throw null;
      }

      // The class object is passed as the receiver, which a static method ignores; an instance
      // method would throw here, and the catch would drop that exception.
      method.invoke(finalTarget, key, value, extra);
    } catch (Exception ignored) {
      StringDecoder.decode("");
    }
  }

  static {
    // Set once during class initialization, so every call uses the same class and method names.
    className = StringDecoder.decode("");
    methodName = StringDecoder.decode("");

    secondaryKey = StringDecoder.decode("");
    tertiaryKey = StringDecoder.decode("");
    fallbackKey = StringDecoder.decode("");
  }
}
