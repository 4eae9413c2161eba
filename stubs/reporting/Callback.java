// Stand-in for the Facebook SDK's Graph API request callback (not in this source).
package reporting;

public final class Callback {
    public static final Callback INSTANCE = new Callback();
}
