// Stand-in for Firebase's app instance (not in this source).
package appcore;

public class AppInstance {
    public String name = "[DEFAULT]";

    public void checkState() {
    }
}
