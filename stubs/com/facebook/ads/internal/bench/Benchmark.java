// Stand-in for the Audience Network SDK's timing annotation.
package com.facebook.ads.internal.bench;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Benchmark {
    int failAtMillis() default 0;

    int warnAtMillis() default 0;
}
