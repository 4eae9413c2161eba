/*
 * Supplies the current user-agent string on each call.
 */
package net.brarizo;

public interface UserAgentSource {
    String getUserAgent();
}
