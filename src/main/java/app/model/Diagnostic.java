/*
 * Immutable diagnostic record exposed through the RequestConfig.RequestSpec getters, which map as
 * getRequest to name, getHost to message, getScheme to hint, getPath to scope, getOptions to level
 * and getCredentials to location. The constructor rejects null for every reference field, and
 * equals, hashCode and toString work from the same six fields.
 */
package app.model;

import static format.FieldAppender.appendField;
import static format.FieldAppender.appendInt;
import static text.EncodedStrings.prefix;

public final class Diagnostic extends RequestConfig.RequestSpec {
  public final String name;
  public final String message;
  public final String hint;
  public final String scope;
  public final int level;
  public final Scopes.Location2 location;

  public Diagnostic(
      String name,
      String message,
      String hint,
      String scope,
      int level,
      Scopes.Location2 location) {
    // Each reference argument is checked just before it is stored, so the first null in parameter
    // order is the one that throws; level is a primitive and needs no check.
    if (name == null) {
      throw new NullPointerException(prefix(""));
    }
    this.name = name;
    if (message == null) {
      throw new NullPointerException(prefix(""));
    }
    this.message = message;
    if (hint == null) {
      throw new NullPointerException(prefix(""));
    }
    this.hint = hint;
    if (scope == null) {
      throw new NullPointerException(prefix(""));
    }
    this.scope = scope;
    this.level = level;
    if (location == null) {
      throw new NullPointerException(prefix(""));
    }
    this.location = location;
  }

  @Override
  public final Scopes.Location2 getCredentials() {
    return location;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality goes through the RequestSpec getters rather than Diagnostic fields, so any
    // RequestSpec whose six getters return equal values counts as equal; no null guards are needed
    // because the constructor forbids null.
    if (o instanceof RequestConfig.RequestSpec) {
      RequestConfig.RequestSpec that = (RequestConfig.RequestSpec) o;
      return this.name.equals(that.getRequest())
          && this.message.equals(that.getHost())
          && this.hint.equals(that.getScheme())
          && this.scope.equals(that.getPath())
          && this.level == that.getOptions()
          && this.location.equals(that.getCredentials());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Fields are folded in the same order equals uses: multiply by 1000003, then XOR in the next
    // hash, so the first step gives 1 * 1000003 = 1000003 XOR name.hashCode(); level is XORed in
    // as its raw int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= message.hashCode();
    h$ *= 1000003;
    h$ ^= hint.hashCode();
    h$ *= 1000003;
    h$ ^= scope.hashCode();
    h$ *= 1000003;
    h$ ^= level;
    h$ *= 1000003;
    h$ ^= location.hashCode();
    return h$;
  }

  @Override
  public final String getRequest() {
    return name;
  }

  @Override
  public final String getPath() {
    return scope;
  }

  @Override
  public final int getOptions() {
    return level;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(prefix(""));
    appendField(sb, name, "");
    appendField(sb, message, "");
    appendField(sb, hint, "");
    appendField(sb, scope, "");
    appendInt(sb, level, "");
    return sb.append(location).append(prefix("")).toString();
  }

  @Override
  public final String getHost() {
    return message;
  }

  @Override
  public final String getScheme() {
    return hint;
  }
}
