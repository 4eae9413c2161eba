// Stand-in for the IronSource SDK's event formatter of one kind (under the name its caller uses): formats nothing.
package analytics;

public class CacheHolder extends AnalyticsApi {
    public CacheHolder(int kind) {
        super(kind);
    }
}
