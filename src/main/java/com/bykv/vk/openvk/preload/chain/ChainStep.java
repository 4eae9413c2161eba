/*
 * Describes one step before it runs: the node class to fetch from the registry, an optional
 * listener, and the arguments later passed to that node's configure.
 */
package com.bykv.vk.openvk.preload.chain;

import com.bykv.vk.openvk.preload.chain.listener.ChainListener;

import strings.StringDecoder;

/**
 * 表示责任链中的一个步骤，由节点类型、可选的监听器和一组参数构成。
 */
public final class ChainStep {

  public Class<? extends ChainNode> stepType;
  public ChainListener listener;
  public Object[] args;

  private ChainStep(Builder builder) {
    stepType = builder.stepType;
    listener = builder.listener;
    args = builder.args;

    // Checked after the fields are copied, so a builder whose setStepType was never called fails
    // at build time.
    if (stepType == null) {
      throw new IllegalArgumentException(StringDecoder.decodeString(""));
    }
  }

  public static final class Builder {

    public Class<? extends ChainNode> stepType;
    public ChainListener listener;
    /**
     * Stored as given, with no copy. It may be null, which ParallelNode's configure accepts and
     * RouteChain's configure rejects.
     */
    public Object[] args;

    public final Builder setStepType(Class<? extends ChainNode> stepType) {
      if (stepType == null) {
        throw new IllegalArgumentException(StringDecoder.decodeString(""));
      }

      this.stepType = stepType;
      return this;
    }

    /**
     * 创建并返回一个新的 Step 实例。
     */
    public final ChainStep build() {
      return new ChainStep(this);
    }
  }
}
