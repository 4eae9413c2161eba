/*
 * Runs a batch of queued Callables on the given executor under one shared timeout, then reports to
 * a listener either a list of per-task outcomes with the elapsed milliseconds, or a single
 * message. Callers queue tasks with a(Callable) and then call the three-argument a once. Every
 * path that reaches invokeAll shuts the executor down afterwards, so a later run only gets the
 * shutdown message.
 */
package com.ironsource.environment.g;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.strings.ReflectHelper;

public final class a<T> {

    /**
     * Queued tasks in submission order. The run reads this list by index to pair each Future with
     * its Callable, so it must not change while a run is in progress.
     */
    public ArrayList rZnThwbhzn = new ArrayList();
    public final ExecutorService sYMYNjZsjrNBYEcTsvs6;

    public interface a_2<T> {
        void a(List<b<T>> results, long taskDuration);

        void a(String message);
    }

    public a(ExecutorService executor) {
        this.sYMYNjZsjrNBYEcTsvs6 = executor;
    }

    public final void a(a_2<T> resultListener, long timeOutValue, TimeUnit timeUnit) {
        b result;

        if (sYMYNjZsjrNBYEcTsvs6.isShutdown()) {
            resultListener.a(ReflectHelper.decodeString(""));
            return;
        }

        // An empty batch is reported as a message, not as an empty result list.
        if (rZnThwbhzn.isEmpty()) {
            resultListener.a(ReflectHelper.decodeString(""));
            return;
        }

        long startTime = System.currentTimeMillis();
        ArrayList am = new ArrayList();
        List<Future> futures;
        try {
            // invokeAll waits at most the timeout for the whole batch and cancels any task still
            // running, so each returned Future is either done or cancelled.
            futures = sYMYNjZsjrNBYEcTsvs6.invokeAll(rZnThwbhzn, timeOutValue, timeUnit);
        } catch (Exception ex) {
            ex.printStackTrace();
            resultListener.a(ReflectHelper.decodeString("") + ex.getMessage());
            sYMYNjZsjrNBYEcTsvs6.shutdownNow();
            return;
        }

        // results keep the order of the submitted callables
        for (int i = 0; i < futures.size(); i++) {
            Future future = futures.get(i);
            // Example: with three tasks where the second overruns the timeout, the list holds a
            // b.b_2 value, a b.a for the second Callable, then another b.b_2 value.
            if (future.isDone() && !future.isCancelled()) {
                try {
                    T functionResult = (T) future.get();
                    result = new b.b_2(functionResult);
                } catch (CancellationException e) {
                    result = new b.a((Callable) rZnThwbhzn.get(i));
                } catch (ExecutionException | InterruptedException e) {
                    // A task that threw gives a b.c that carries its Callable and the caught
                    // exception.
                    result = new b.c((Callable) rZnThwbhzn.get(i), e);
                }
            } else {
                result = new b.a((Callable) rZnThwbhzn.get(i));
            }

            am.add(result);
        }

        resultListener.a(am, System.currentTimeMillis() - startTime);
        sYMYNjZsjrNBYEcTsvs6.shutdownNow();
    }

    public final void a(Callable<T> callable) {
        rZnThwbhzn.add(callable);
    }
}
