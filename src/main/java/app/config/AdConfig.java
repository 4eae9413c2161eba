package app.config;

// Ad settings of the app; devs.info is the test-device text the about page shows on the fifth logo tap
public final class AdConfig {

    public static final AdConfig INSTANCE = new AdConfig();

    public static final Devs devs = new Devs();

    public static final class Devs {
        public String info = "";
    }
}
