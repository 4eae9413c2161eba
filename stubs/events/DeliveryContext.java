// Stand-in for Google's transport runtime delivery context of an event (backend, priority, extras) (not in this source).
package events;

public class DeliveryContext {
    public String getName() {
        return null;
    }

    public Object getPriority() {
        return null;
    }

    public byte[] getExtras() {
        return null;
    }
}
