// Stand-in for the AppLovin SDK's public API (not in this source): the SDK init configuration.
package com.applovin.sdk;

public class AppLovinSdkInitializationConfiguration {
}
