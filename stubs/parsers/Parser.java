// Stand-in for the Facebook SDK's rule parser of a stored key: no rule is resolved or applied here.
package parsers;

import sdk.Mode;

public class Parser {
    public static final Companion DEFAULT = new Companion();

    public String key;

    public void apply(String value, String stored) {
    }

    public static final class Companion {
        private Companion() {
        }

        public String resolve(String key, Mode mode, Object config, String suffix) {
            return null;
        }
    }
}
