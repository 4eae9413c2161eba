// Stand-in for Google's transport runtime priority codes (not in this source).
package priority;

public final class PriorityCodes {
    public static int toInt(Object priority) {
        return priority instanceof Enum ? ((Enum<?>) priority).ordinal() : 0;
    }
}
