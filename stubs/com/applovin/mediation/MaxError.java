// Stand-in for the AppLovin MAX SDK's public API: a load or display error.
package com.applovin.mediation;

public interface MaxError {
}
