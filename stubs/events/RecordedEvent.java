// Stand-in for Google's transport runtime recorded event (not in this source).
package events;

import java.util.Collections;
import java.util.Map;

public class RecordedEvent {
    public String getName() {
        return null;
    }

    public Payload getPayload() {
        return new Payload();
    }

    public long getEventTime() {
        return 0L;
    }

    public long getUptime() {
        return 0L;
    }

    public Integer getCode() {
        return null;
    }

    public Map<String, String> getMetadata() {
        return Collections.emptyMap();
    }

    public static class Payload {
        public final byte[] bytes = new byte[0];
        public final Encoding encoding = new Encoding();
    }

    public static class Encoding {
        public final String name = "proto";
    }
}
