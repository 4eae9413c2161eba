/*
 * Base class for one step of a chain. init binds a node to its invoker, parent, input and listener
 * before process runs, and configure lets subclasses read the step's arguments.
 */
package com.bykv.vk.openvk.preload.chain;

import com.bykv.vk.openvk.preload.chain.listener.ChainListener;

import java.util.concurrent.atomic.AtomicLong;

import strings.StringDecoder;

public abstract class ChainNode<IN, OUT> {

  /**
   * Shared by all nodes, but only a node without a parent draws a new value from it.
   */
  private static AtomicLong sequenceCounter = new AtomicLong();

  public Chain invoker;
  public ChainNode parent;
  public IN input;
  public long sequence;
  public OUT output;
  public ChainListener listener;

  public abstract Object process(Chain<OUT> chain, IN input) throws Throwable;

  public void configure(Object... args) {
  }

  public final void init(Chain invoker, ChainNode parent, IN input,
      ChainListener listener, Object[] args) {
    this.invoker = new ChainWrapper<>(invoker);
    this.parent = parent;
    this.input = input;
    this.listener = listener;
    if (parent != null) {
      // A child inherits its parent's sequence, so every node in one nested run carries the root's
      // number.
      this.sequence = parent.sequence;
    } else {
      this.sequence = sequenceCounter.getAndIncrement();
      // Once the counter passes Long.MAX_VALUE it wraps to negative values, and these are refused.
      if (sequence < 0) {
        throw new RuntimeException(StringDecoder.decodeString(""));
      }
    }

    // Called last, so a subclass's configure already sees invoker, parent and input set.
    this.configure(args);
  }

  /**
   * Reports the failure as onStartFailed, and does nothing when the node has no listener.
   */
  public final void fail(Throwable e) {
    if (listener == null) {
      return;
    }

    listener.onStartFailed(invoker, this, e);
  }
}
