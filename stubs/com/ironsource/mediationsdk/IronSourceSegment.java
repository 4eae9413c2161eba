// Stand-in for the IronSource SDK's user segment.
package com.ironsource.mediationsdk;

public class IronSourceSegment {
}
