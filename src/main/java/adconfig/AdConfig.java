package adconfig;

import java.util.LinkedHashMap;
import java.util.Map;

import adpool.AdPool;

// One ad slot of the remote ad config: where it shows, which network serves it and how
public class AdConfig {

    // The pools of slots per scene of the active ad config
    public static final Pools current = new Pools();

    public String scene = "";

    public String placement = "";

    public String network = "";

    public String platformType = "";

    public String adType = "";

    public String placementId = "";

    public String unitId = "";

    public int slotId;

    public int chancePercent;

    public long expireMinutes = 60L;

    public boolean channelOnly;

    public int getSlot() {
        return slotId;
    }

    public static final class Pools {
        public final Map<String, AdPool> pools = new LinkedHashMap<>();
    }
}
