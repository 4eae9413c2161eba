package limits;

// One ad request, kept for the request throttle (in memory and in RequestLimitDB)
public final class RequestRecord {

    public long id;

    public final long timestamp;

    public RequestRecord(long timestamp) {
        this.timestamp = timestamp;
    }

    public RequestRecord(long id, long timestamp) {
        this.id = id;
        this.timestamp = timestamp;
    }
}
