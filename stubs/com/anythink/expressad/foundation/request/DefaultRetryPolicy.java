// Stand-in for an ad SDK internal class (not in this source): the default request settings.
package com.anythink.expressad.foundation.request;

public class DefaultRetryPolicy extends RequestConfig {
}
