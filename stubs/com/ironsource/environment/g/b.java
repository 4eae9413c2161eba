// Stand-in for the IronSource SDK's task result: a value, a timed-out task or a failed task.
package com.ironsource.environment.g;

import java.util.concurrent.Callable;

public abstract class b<T> {
    public static final class b_2<T> extends b<T> {
        public final T a;

        public b_2(T value) {
            this.a = value;
        }
    }

    public static final class a<T> extends b<T> {
        public final Callable<T> a;

        public a(Callable<T> task) {
            this.a = task;
        }
    }

    public static final class c<T> extends b<T> {
        public final Callable<T> a;
        public final Exception b;

        public c(Callable<T> task, Exception error) {
            this.a = task;
            this.b = error;
        }
    }
}
