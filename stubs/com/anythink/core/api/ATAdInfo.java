// Stand-in for the ad SDK's impression info handed to the show/click/close callbacks.
package com.anythink.core.api;

public class ATAdInfo {
}
