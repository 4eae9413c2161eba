// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.out;

public class ErrorListener extends com.anythink.expressad.foundation.model.Campaign2 {
}
