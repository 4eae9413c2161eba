// Stand-in for the ad SDK's dynamic-template subject factory (types from the callers).
package com.mbridge.msdk.dycreator.factory;

public class SubjectFactory {
    private static final SubjectFactory INSTANCE = new SubjectFactory();

    public static SubjectFactory getInstance() {
        return INSTANCE;
    }

    public Object getSubject(String type) {
        return null;
    }

    public static class SubjectType {
        public static String CLICK;
        public static String CONCRETE;
        public static String EFFECT;
        public static String REPORT;
    }
}
