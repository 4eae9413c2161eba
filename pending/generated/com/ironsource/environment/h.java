// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.environment;

public class h {
    public static <T> T A(android.content.Context a0) {
        return null;
    }
    public static <T> T B(android.content.Context a0) {
        return null;
    }
    public static <T> T E(android.content.Context a0) {
        return null;
    }
    public static <T> T F(android.content.Context a0) {
        return null;
    }
    public static <T> T a() {
        return null;
    }
    public static <T> T b() {
        return null;
    }
    public static <T> T c() {
        return null;
    }
    public static <T> T d() {
        return null;
    }
    public static <T> T d(android.content.Context a0) {
        return null;
    }
    public static <T> T e() {
        return null;
    }
    public static <T> T e(android.content.Context a0) {
        return null;
    }
    public static <T> T f() {
        return null;
    }
    public static <T> T f(android.content.Context a0) {
        return null;
    }
    public static <T> T g() {
        return null;
    }
    public static <T> T g(android.content.Context a0) {
        return null;
    }
    public static <T> T h() {
        return null;
    }
    public static <T> T h(android.content.Context a0) {
        return null;
    }
    public static <T> T i() {
        return null;
    }
    public static <T> T i(android.content.Context a0) {
        return null;
    }
    public static <T> T j() {
        return null;
    }
    public static <T> T j(android.content.Context a0) {
        return null;
    }
    public static <T> T k() {
        return null;
    }
    public static <T> T l() {
        return null;
    }
    public static <T> T l(android.content.Context a0) {
        return null;
    }
    public static <T> T n(android.content.Context a0) {
        return null;
    }
    public static <T> T o() {
        return null;
    }
    public static <T> T p() {
        return null;
    }
    public static <T> T q() {
        return null;
    }
    public static <T> T v(android.content.Context a0) {
        return null;
    }
    public static <T> T w(android.content.Context a0) {
        return null;
    }
    public static <T> T y(android.content.Context a0) {
        return null;
    }
}
