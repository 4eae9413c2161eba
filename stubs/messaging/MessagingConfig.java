// Stand-in for the push SDK's app configuration (renamed copy): the name of the default app.
package messaging;

public final class MessagingConfig {
    public static final String defaultName = "default";
}
