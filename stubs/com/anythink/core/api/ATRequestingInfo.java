// Stand-in for the ad SDK's requesting-info record handed to the multiple-load listener.
package com.anythink.core.api;

public class ATRequestingInfo {
}
