// Stand-in for Firebase's deferred component value (not in this source): the handler run once the value is there.
package app.component;

public final class PendingValue {

    public interface Handler {
        void onResult(ValueSource result);
    }
}
