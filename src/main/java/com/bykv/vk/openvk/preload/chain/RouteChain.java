/*
 * Base class for nodes that choose among named routes of steps. RouteBuilder collects the routes
 * and turns them into one step whose only argument is the route map, and configure stores that map
 * for the subclass's process to use.
 */
package com.bykv.vk.openvk.preload.chain;

import com.bykv.vk.openvk.preload.chain.listener.ChainListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import strings.StringDecoder;

/**
 * 用于处理条件切换逻辑的责任链，按 key 选择要执行的路由。
 */
public abstract class RouteChain<IN, OUT> extends ChainNode<IN, OUT> {

  public Map<String, Route> routes;

  @Override
  public final void configure(Object... args) {
    super.configure(args);

    // Exactly one non-null argument is required.
    if (args == null || args.length != 1 || args[0] == null) {
      throw new IllegalStateException(StringDecoder.decodeString(""));
    }

    try {
      // The cast only checks that the argument is a Map; the types of its keys and values are not
      // checked at runtime.
      routes = (Map<String, Route>) args[0];
    } catch (ClassCastException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /**
   * Compares the exact class of the last step. An empty route counts as not ending in
   * TerminalNode.
   */
  public static boolean endsWithTerminal(List<ChainStep> steps) {
    if (steps.isEmpty()) {
      return false;
    }
    ChainStep lastStep = steps.get(steps.size() - 1);
    return lastStep.stepType == TerminalNode.class;
  }

  /**
   * 表示一条路由
   */
  public static final class Route {

    public List<ChainStep> steps = new ArrayList<>();

    public final Route addStep(ChainStep step) {
      steps.add(step);
      return this;
    }

    public final Route addSteps(List<ChainStep> steps) {
      this.steps.addAll(steps);
      return this;
    }
  }

  public static final class RouteBuilder {

    private Map<String, Route> routes = new HashMap<>();
    private ChainListener listener;

    /**
     * Keys must be unique, so a second route with the same key is refused. The returned Route is
     * then filled through addStep calls.
     */
    public final Route addRoute(String key) {
      if (routes.containsKey(key)) {
        throw new IllegalArgumentException(StringDecoder.decodeString(""));
      }

      Route route = new Route();
      routes.put(key, route);
      return route;
    }

    public final ChainStep buildStep(Class<? extends RouteChain> routeType) {
      ChainStep.Builder builder = new ChainStep.Builder().setStepType(routeType);
      // The builder's own map is passed, not a copy, so routes added after this call are still
      // seen by the step.
      builder.args = new Object[]{routes};
      builder.listener = listener;
      return builder.build();
    }
  }
}
