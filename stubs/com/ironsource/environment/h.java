// Stand-in for the IronSource SDK's device information reader: answers neutral values (no device data is read).
package com.ironsource.environment;

import android.content.Context;

public final class h {
    private h() {
    }

    public static String A(Context context) {
        return "";
    }

    public static String B(Context context) {
        return "";
    }

    public static int E(Context context) {
        return -1;
    }

    public static String F(Context context) {
        return null;
    }

    public static long a() {
        return 0L;
    }

    public static long a(String path) {
        return 0L;
    }

    public static long b() {
        return 0L;
    }

    public static String c() {
        return "";
    }

    public static boolean d() {
        return false;
    }

    public static boolean d(Context context) {
        return false;
    }

    public static String e() {
        return null;
    }

    public static boolean e(Context context) {
        return false;
    }

    public static int f() {
        return 0;
    }

    public static int f(Context context) {
        return 0;
    }

    public static String g() {
        return "";
    }

    public static boolean g(Context context) {
        return false;
    }

    public static String h() {
        return "";
    }

    public static boolean h(Context context) {
        return false;
    }

    public static String i() {
        return "";
    }

    public static String i(Context context) {
        return "";
    }

    public static boolean j() {
        return false;
    }

    public static String j(Context context) {
        return "";
    }

    public static int k() {
        return 0;
    }

    public static int l() {
        return 0;
    }

    public static float l(Context context) {
        return 0f;
    }

    public static String n(Context context) {
        return "";
    }

    public static long o() {
        return 0L;
    }

    public static long p() {
        return 0L;
    }

    public static String q() {
        return "";
    }

    public static int v(Context context) {
        return 0;
    }

    public static boolean w(Context context) {
        return false;
    }

    public static String y(Context context) {
        return "";
    }
}
