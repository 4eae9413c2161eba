package logging;

/** app.logging.BuilderHelper under the name these callers use. */
public final class BuilderHelper extends app.logging.BuilderHelper {
    private BuilderHelper() {
    }
}
