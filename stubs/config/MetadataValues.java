// Stand-in for Firebase Remote Config's settings: fetch timeout and minimum fetch interval, in seconds.
package config;

public class MetadataValues {
    public long primaryValue = 60L;
    public long secondaryValue = 43200L;
}
