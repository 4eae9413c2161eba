/*
 * Fans a list of inputs out, so the rest of the chain runs once for each element on the executor
 * from GeckoExecutors. It then waits for every run to end and returns the non-null results, or
 * throws all collected failures together.
 */
package com.bykv.vk.openvk.preload.chain;

import com.bykv.vk.openvk.preload.util.exception.CompositeException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import strings.StringDecoder;

public class ParallelNode<T> extends ChainNode {

  @Override
  public final Object process(Chain chain, Object inputs) throws Throwable {
    List inputList = (List) inputs;
    // The latch holds one count per element. An empty list gives a zero latch, so await returns at
    // once and an empty result list comes back.
    CountDownLatch latch = new CountDownLatch(inputList.size());
    // Concurrent lists are used because tasks append from several threads. Results appear in the
    // order runs finish, not in input order.
    CopyOnWriteArrayList results = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<Throwable> errors = new CopyOnWriteArrayList<>();

    for (Object input : inputList) {
      com.bykv.vk.openvk.preload.geckox.GeckoExecutors.getExecutor()
          .execute(new Runnable() {
            @Override
            public void run() {
              try {
                Object result = chain.proceed(input);
                if (result != null) {
                  results.add(result);
                }
              } catch (Throwable e) {
                errors.add(e);
              } finally {
                // Counting down in finally means a failing element still releases the wait.
                latch.countDown();
              }
            }
          });
    }
    latch.await();

    // Any failure takes precedence: results are discarded and every collected error is thrown in
    // one CompositeException.
    if (!errors.isEmpty()) {
      throw new CompositeException(errors);
    }
    return results;
  }

  @Override
  public final void configure(Object... args) {
    super.configure(args);

    // Null arguments are allowed. Otherwise there must be exactly one, and it must be an Executor.
    if (args == null) {
      return;
    }

    if (args.length != 1) {
      throw new IllegalArgumentException(StringDecoder.decodeString(""));
    }

    if (!(args[0] instanceof Executor)) {
      throw new IllegalArgumentException(StringDecoder.decodeString(""));
    }
  }
}
