/*
 * Immutable value grouping a RequestSpec, Credentials and FetchOptions behind the RequestConfig
 * getters, with equality, hashing and text built from those three parts.
 */
package app.model;

/**
 * Field names differ from the getters: source backs getRequest, entry backs getCredentials, and
 * policy backs getOptions.
 */
public final class CacheRequest extends RequestConfig {
  public final RequestSpec source;
  public final Credentials entry;
  public final FetchOptions policy;

  public CacheRequest(
      RequestSpec source,
      Credentials entry,
      FetchOptions policy) {
    this.source = source;
    this.entry = entry;
    this.policy = policy;
  }

  @Override
  public final Credentials getCredentials() {
    return entry;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Delegates to each part's own equals; all three fields must be non-null here and in hashCode.
    if (o instanceof RequestConfig) {
      RequestConfig other = (RequestConfig) o;
      return ((this.source.equals(other.getRequest()))
           && (this.entry.equals(other.getCredentials()))
           && (this.policy.equals(other.getOptions())));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= source.hashCode();
    h$ *= 1000003;
    h$ ^= entry.hashCode();
    h$ *= 1000003;
    h$ ^= policy.hashCode();
    return h$;
  }

  @Override
  public final RequestSpec getRequest() {
    return source;
  }

  @Override
  public final FetchOptions getOptions() {
    return policy;
  }

  @Override
  public final String toString() {
      // String concatenation renders a null part as "null", so this method works even when a part
      // is null.
      return EncodedStrings.ToStringPrefixes.decodeString("")
              + source
              + EncodedStrings.ToStringPrefixes.decodeString("")
              + entry
              + EncodedStrings.ToStringPrefixes.decodeString("")
              + policy
              + EncodedStrings.ToStringPrefixes.decodeString("");
  }

}
