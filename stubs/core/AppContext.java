// Stand-in for the Facebook SDK's SDK core (its application id and state) (not in this source).
package core;

public final class AppContext {
    public static final AppContext INSTANCE = new AppContext();
    public static boolean featureEnabled;
    private static String applicationId;

    public static boolean isActive() {
        return applicationId != null;
    }

    public static String getApplicationId() {
        return applicationId;
    }
}
