// Stand-in for a Google transport runtime loader (not in this source): its record source.
package app.loading;

import com.google.android.datatransport.runtime.TransportContext;

public final class Loader {
    public Source source;

    public interface Source {
        Object load(TransportContext transportContext);
    }
}
