// Stand-in for the ad SDK's adapter class type (not in this source): the type its adapter factory instantiates.
package com.anythink.core.common.config;

public interface AdAdapterHolder {
}
