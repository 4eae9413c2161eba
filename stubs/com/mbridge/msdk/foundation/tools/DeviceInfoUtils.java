// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class DeviceInfoUtils {
    public static java.lang.String getAppName(android.content.Context a0) {
        return null;
    }
    public static java.lang.String getAppVersionCode(android.content.Context a0) {
        return null;
    }
    public static <T> T getAppVersionName(android.content.Context a0) {
        return null;
    }
    public static <T> T getBrand() {
        return null;
    }
    public static <T> T getCarrier(android.content.Context a0) {
        return null;
    }
    public static <T> T getCarrier(android.content.Context a0, int a1) {
        return null;
    }
    public static <T> T getConnectionType(android.content.Context a0, int a1) {
        return null;
    }
    public static <T> T getCpuCount() {
        return null;
    }
    public static <T> T getCurrentState() {
        return null;
    }
    public static int getDeviceFlag() {
        return 0;
    }
    public static <T> T getDeviceId() {
        return null;
    }
    public static <T> T getDeviceInfo() {
        return null;
    }
    public static <T> T getDeviceInfo(android.content.Context a0) {
        return null;
    }
    public static <T> T getDeviceModel() {
        return null;
    }
    public static int getFlagValue() {
        return 0;
    }
    public static <T> T getGaid2(android.content.Context a0, int a1) {
        return null;
    }
    public static <T> T getGaid2CheckStatus(android.content.Context a0) {
        return null;
    }
    public static <T> T getLanguage() {
        return null;
    }
    public static <T> T getLanguage(android.content.Context a0) {
        return null;
    }
    public static <T> T getManufacturer() {
        return null;
    }
    public static <T> T getMcc(android.content.Context a0) {
        return null;
    }
    public static <T> T getMemoryInfo(android.content.Context a0) {
        return null;
    }
    public static <T> T getMemorySize(android.content.Context a0) {
        return null;
    }
    public static <T> T getMnc(android.content.Context a0) {
        return null;
    }
    public static <T> T getModel() {
        return null;
    }
    public static <T> T getNetworkCode(android.content.Context a0) {
        return null;
    }
    public static <T> T getNetworkMode(java.lang.Object a0, android.content.Context a1) {
        return null;
    }
    public static <T> T getNetworkSubType(android.content.Context a0, int a1) {
        return null;
    }
    public static <T> T getNetworkType(android.app.Application a0) {
        return null;
    }
    public static <T> T getNetworkType(android.content.Context a0) {
        return null;
    }
    public static <T> T getNetworkTypeName(android.app.Application a0, int a1) {
        return null;
    }
    public static java.lang.String getNetworkTypeName(android.content.Context a0, int a1) {
        return null;
    }
    public static int getOrientation(android.content.Context a0) {
        return 0;
    }
    public static <T> T getOsVersion() {
        return null;
    }
    public static <T> T getPackageName(android.content.Context a0) {
        return null;
    }
    public static <T> T getRingerMode(android.content.Context a0) {
        return null;
    }
    public static <T> T getScreenDensity(android.content.Context a0) {
        return null;
    }
    public static <T> T getScreenHeight() {
        return null;
    }
    public static <T> T getScreenHeight(android.content.Context a0) {
        return null;
    }
    public static <T> T getScreenInfo(android.content.Context a0) {
        return null;
    }
    public static <T> T getScreenWidth() {
        return null;
    }
    public static java.lang.String getScreenWidth(android.content.Context a0) {
        return null;
    }
    public static <T> T getSdkVersion() {
        return null;
    }
    public static <T> T getSimState() {
        return null;
    }
    public static <T> T getTimeZone() {
        return null;
    }
    public static <T> T getTimeZone(android.content.Context a0) {
        return null;
    }
    public static <T> T getTimezoneOffset() {
        return null;
    }
    public static <T> T getUserAgent() {
        return null;
    }
    public static <T> T getUserAgent(android.content.Context a0) {
        return null;
    }
    public static <T> T getVersionCode(android.content.Context a0) {
        return null;
    }
    public static <T> T getVersionName(android.content.Context a0) {
        return null;
    }
    public static void init(android.content.Context a0) {
    }
    public static void setPackageState(int a0) {
    }
}
