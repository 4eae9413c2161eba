// Stand-in for the ad SDK's error table: builds the AdError for a code; a load with no server ends in no fill.
package com.anythink.core.api;

public class ErrorCode {

    public static final String noADError = "4001";

    public static AdError getErrorCode(String code, String platformCode, String platformMSG) {
        return new AdError(code, noADError.equals(code) ? "No fill" : "", platformCode, platformMSG);
    }
}
