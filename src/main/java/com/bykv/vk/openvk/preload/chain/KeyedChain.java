/*
 * Runs exactly one route as a nested chain under this node, choosing it by the key computed from
 * the input. An unknown key throws.
 */
package com.bykv.vk.openvk.preload.chain;

import java.util.List;

import strings.StringDecoder;

public abstract class KeyedChain<IN, OUT> extends RouteChain<IN, OUT> {

  @Override
  public final Object process(Chain<OUT> chain, IN input) throws Throwable {
    new ChainWrapper<>(chain);

    String key = key(input);

    Route route = routes.get(key);
    if (route == null) {
      throw new IllegalArgumentException(StringDecoder.decodeString("") + key);
    }

    List<ChainStep> childSteps = route.steps;
    ChainInvoker invoker = (ChainInvoker) chain;
    // The nested chain uses the same registry and has this node as its parent, so the route's
    // nodes can read this node's input.
    Chain<IN> childChain = ChainFactory.build(childSteps, invoker.registry, this);
    Object result = childChain.proceed(input);
    // The result goes on to the outer chain's remaining steps only when the route ends in
    // TerminalNode. Otherwise the route's result becomes this node's result.
    if (!endsWithTerminal(childSteps)) {
      return result;
    }

    return chain.proceed((OUT) result);
  }

  public abstract String key(IN input);
}
