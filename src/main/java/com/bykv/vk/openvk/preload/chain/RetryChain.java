/*
 * Runs a route chosen by key. When the route fails, fallbackKey picks another route, and this
 * repeats until a route succeeds or a key has no route.
 */
package com.bykv.vk.openvk.preload.chain;

import java.util.List;

import strings.StringDecoder;

public abstract class RetryChain<IN, OUT> extends RouteChain<IN, OUT> {

  /**
   * Kept between loop passes so fallbackKey receives the key that just failed. It is stored on the
   * node instance itself.
   */
  private String lastKey;

  @Override
  public final Object process(Chain<OUT> chain, IN input) throws Throwable {
    new ChainWrapper<>(chain);

    lastKey = key(input);
    Route route = routes.get(lastKey);
    // A missing route ends the loop. For example, if key a fails and fallbackKey returns b, route
    // b runs; if it returns a key with no route, the exception below names that key.
    while (route != null) {
      List<ChainStep> childSteps = route.steps;
      try {
        ChainInvoker invoker = (ChainInvoker) chain;
        Chain<IN> childChain = ChainFactory.build(childSteps, invoker.registry, this);
        Object result = childChain.proceed(input);
        if (!endsWithTerminal(childSteps)) {
          return result;
        }

        // This call is inside the try, so a failure in the outer chain's later steps also triggers
        // a fallback.
        return chain.proceed((OUT) result);
      } catch (ChainInvoker.ChainException e) {
        // The ChainException is unwrapped so that fallbackKey sees the original cause.
        Throwable error = e.getCause();
        new ChainWrapper<>(chain);
        lastKey = fallbackKey(input, error, lastKey);
        route = routes.get(lastKey);
      } catch (Throwable e) {
        new ChainWrapper<>(chain);
        lastKey = fallbackKey(input, e, lastKey);
        route = routes.get(lastKey);
      }
    }

    throw new IllegalArgumentException(StringDecoder.decodeString("") + lastKey);
  }

  public abstract String key(IN input);

  public abstract String fallbackKey(IN input, Throwable error, String lastKey);
}
