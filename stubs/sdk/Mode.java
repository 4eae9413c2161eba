// Stand-in for the Facebook SDK's current mode and its callback type (not in this source).
package sdk;

public class Mode {
    public static final Companion Companion = new Companion();

    public interface Callback {
    }

    public static final class Companion {
        private Companion() {
        }

        public Mode current() {
            return null;
        }
    }
}
