/*
 * Makes TextBuilders' static helpers reachable under the second name Keys.TextBuilders, through an
 * empty subclass.
 */
package app.log;

public final class Keys {
    private Keys() {
    }

    public static class TextBuilders extends app.log.TextBuilders {
    }
}
