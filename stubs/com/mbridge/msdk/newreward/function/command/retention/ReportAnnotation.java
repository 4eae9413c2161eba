// Stand-in for the ad SDK's report annotations (not in the sources): the method annotation the report handler reads.
package com.mbridge.msdk.newreward.function.command.retention;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public @interface ReportAnnotation {
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface MethodInfo {
        String key();

        String reportType();

        boolean isParameter();

        String className();

        String methodName();
    }
}
