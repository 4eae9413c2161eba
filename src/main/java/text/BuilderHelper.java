/*
 * Makes the inherited static members of app.logging.BuilderHelper reachable under the text
 * package; the private constructor prevents instances.
 */
package text;

public final class BuilderHelper extends app.logging.BuilderHelper {
    private BuilderHelper() {
    }
}
