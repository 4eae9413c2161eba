// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class RedirectResult {
    public boolean externalLink;
    public boolean launched;
    public int openType;
    public java.lang.String url;
}
