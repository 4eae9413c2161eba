/*
 * Returns a new, separate MaxSegmentCollection builder each time newBuilder is called.
 */
package segments;

import com.applovin.impl.mediation.MaxSegmentCollectionImpl;
import com.applovin.mediation.MaxSegmentCollection;

public final class SegmentCollectionFactory
{
    public static MaxSegmentCollection.Builder newBuilder () {
        return new MaxSegmentCollectionImpl.BuilderImpl();
    }

}
