// Stand-in for the transport runtime's TransportImpl (package-private in the served runtime): its transport context.
package runtime;

import com.google.android.datatransport.Transport;
import com.google.android.datatransport.runtime.TransportContext;

public abstract class TransportImpl<T> implements Transport<T> {
    public TransportContext transportContext;
}
