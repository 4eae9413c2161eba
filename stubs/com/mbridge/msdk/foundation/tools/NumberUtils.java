// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class NumberUtils {
    public static <T> T appendParam(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
    public static <T> T buildSignature(android.content.Context a0, java.lang.String a1) {
        return null;
    }
    public static <T> T dip2px(android.app.Activity a0, int a1) {
        return null;
    }
    public static <T> T dip2px(android.app.Activity a0, java.lang.Integer a1) {
        return null;
    }
    public static <T> T dipToPx(android.content.Context a0, int a1) {
        return null;
    }
    public static <T> T dp2px(android.content.Context a0, float a1) {
        return null;
    }
    public static <T> T dpToPx(android.content.Context a0, float a1) {
        return null;
    }
    public static <T> T dpToPx(android.content.Context a0, int a1) {
        return null;
    }
    public static <T> T encodeUnit(java.lang.String a0) {
        return null;
    }
    public static <T> T format(double a0) {
        return null;
    }
    public static <T> T generateId() {
        return null;
    }
    public static <T> T getBitmapDrawable(java.lang.String a0) {
        return null;
    }
    public static <T> T getDensity(android.content.Context a0) {
        return null;
    }
    public static <T> T getDeviceKey() {
        return null;
    }
    public static <T> T getExistIds(java.lang.String a0) {
        return null;
    }
    public static <T> T getIntParam(java.lang.String a0, java.lang.String a1, int a2) {
        return null;
    }
    public static <T> T getIntValue() {
        return null;
    }
    public static <T> T getNumber() {
        return null;
    }
    public static <T> T getNumberString() {
        return null;
    }
    public static <T> T getPermission() {
        return null;
    }
    public static <T> T getPlacementHash(android.content.Context a0, java.lang.String a1) {
        return null;
    }
    public static <T> T getRandomString() {
        return null;
    }
    public static <T> T getScale(android.content.Context a0) {
        return null;
    }
    public static <T> T getScreenHeight(android.content.Context a0) {
        return null;
    }
    public static <T> T getScreenWidth(android.content.Context a0) {
        return null;
    }
    public static <T> T getSizeParam(android.content.Context a0, java.lang.String a1) {
        return null;
    }
    public static <T> T getState() {
        return null;
    }
    public static <T> T getStringValue() {
        return null;
    }
    public static <T> T getUnitExtra(java.lang.String a0) {
        return null;
    }
    public static <T> T getUnitValue(java.lang.String a0) {
        return null;
    }
    public static boolean isAppInstalled(android.content.Context a0, java.lang.Object a1) {
        return false;
    }
    public static boolean isEnvironmentReady(android.content.Context a0) {
        return false;
    }
    public static boolean isInstalled(android.content.Context a0, java.lang.Object a1) {
        return false;
    }
    public static boolean isMainThread() {
        return false;
    }
    public static boolean isMatch(java.lang.Object a0) {
        return false;
    }
    public static <T> T isResourceAvailable(java.lang.String a0) {
        return null;
    }
    public static boolean isRtins(com.mbridge.msdk.foundation.entity.CampaignEx a0) {
        return false;
    }
    public static boolean isRtinsCampaign(com.mbridge.msdk.foundation.entity.CampaignEx a0) {
        return false;
    }
    public static boolean isSuccessResponse(org.json.JSONObject a0) {
        return false;
    }
    public static boolean isValid(org.json.JSONObject a0) {
        return false;
    }
    public static boolean needsInstallCheck(com.mbridge.msdk.foundation.entity.CampaignEx a0) {
        return false;
    }
    public static <T> T pxToDip(android.content.Context a0, float a1) {
        return null;
    }
    public static <T> T pxToDp(android.content.Context a0, float a1) {
        return null;
    }
    public static <T> T replaceValue(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
    public static void reportFilter(java.lang.String a0, com.mbridge.msdk.foundation.entity.CampaignEx a1, java.lang.String a2) {
    }
    public static void reportFiltered(java.lang.String a0, com.mbridge.msdk.foundation.entity.CampaignEx a1, java.lang.String a2) {
    }
    public static void saveCampaign(java.lang.String a0, com.mbridge.msdk.foundation.entity.CampaignEx a1, java.lang.String a2) {
    }
}
