/*
 * Groups the settings for one request into three nested value types: login credentials, fetch and
 * cache options, and the request target. @AutoValue marks each abstract class so the AutoValue
 * processor supplies a concrete subclass. That subclass has field-based equals, hashCode and
 * toString, and callers read each value only through these getters.
 */
package app.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RequestConfig
{
  public abstract Credentials getCredentials();
  
  public abstract FetchOptions getOptions();
  
  public abstract RequestSpec getRequest();
  
  @AutoValue
  public abstract static class Credentials
  {
    public abstract String getPassword();
    
    public abstract String getUsername();
    
    public abstract boolean isAnonymous();
  }
  
  @AutoValue
  public abstract static class FetchOptions
  {
    public abstract String getBaseDir();
    
    public abstract String getLabel();
    
    public abstract long getMaxAgeMillis();
    
    public abstract int getMaxEntries();
    
    public abstract int getRetryCount();
    
    public abstract long getTimeoutMillis();
    
    public abstract int getThreadCount();
    
    public abstract boolean isEnabled();
    
    public abstract String getVaryHeader();
  }
  
  @AutoValue
  public abstract static class RequestSpec
  {
    /**
     * This is a RequestModels.Credentials2, a separate type from the outer Credentials returned by
     * RequestConfig.getCredentials.
     */
    public abstract RequestModels.Credentials2 getCredentials();
    
    public abstract String getHost();
    
    /**
     * Returns a plain int, unlike RequestConfig.getOptions, which returns a FetchOptions.
     */
    public abstract int getOptions();
    
    public abstract String getPath();
    
    public abstract String getRequest();
    
    public abstract String getScheme();
  }
}
