// Stand-in for Firebase Remote Config's config container: the values, their fetch time, experiments and personalization.
package cache;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

public final class CacheHolder {
    public static final Date defaultTime = new Date(0L);

    public final JSONObject json;
    public final Date fetchTime;
    public final JSONArray experiments;
    public final JSONObject personalization;

    public CacheHolder(JSONObject json, Date fetchTime, JSONArray experiments, JSONObject personalization) {
        this.json = json;
        this.fetchTime = fetchTime;
        this.experiments = experiments;
        this.personalization = personalization;
    }
}
