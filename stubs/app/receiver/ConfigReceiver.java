// Stand-in for a Firebase component that takes request settings (not in this source).
package app.receiver;

public interface ConfigReceiver {
    void receive(String name, String target, long delay, Object config);
}
