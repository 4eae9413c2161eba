/*
 * Runs a chain one step at a time. Each proceed call hands its input to the next step's node and
 * gives that node a new invoker placed one step further on; the node calls proceed on that invoker
 * to continue. Calls therefore nest, so a step's onEnd or onEndFailed fires only after every later
 * step has returned. Nodes are linked through their parent field, which lets any step read an
 * earlier step's input or output by class.
 */
package com.bykv.vk.openvk.preload.chain;

import com.bykv.vk.openvk.preload.chain.listener.ChainListener;

import java.util.List;

import strings.StringDecoder;

final class ChainInvoker implements Chain {

  private int index;

  private List<ChainStep> steps;
  private ChainNode current;
  public Registry registry;

  public ChainInvoker(List<ChainStep> steps, int index, Registry registry, ChainNode current) {
    this.steps = steps;
    this.index = index;
    this.registry = registry;
    this.current = current;
  }

  /**
   * Walks from the current node up the parent links. The class must match exactly, so a subclass
   * of stepType is not found.
   */
  private ChainNode findNode(Class stepType) {
    ChainNode node = current;

    while (node != null) {
      if (node.getClass() == stepType) {
        return node;
      }

      node = node.parent;
    }

    return null;
  }

  @Override
  public final Object getInput(Class stepType) {
    ChainNode target = findNode(stepType);
    if (target == null) {
      throw new IllegalArgumentException(StringDecoder.decodeString("") + stepType);
    }

    return target.input;
  }

  @Override
  public final Object proceed(Object input) throws Exception {
    // The value passed on is the current node's result, so it is stored as that node's output
    // before onFinish fires.
    if (current != null) {
      current.output = input;
      if (current.listener != null) {
        current.listener.onFinish(current.invoker, current);
      }
    }

    // Past the last step the input is returned unchanged, which ends the chain. For example, with
    // two steps the invoker at index 2 returns what the second node passed to it.
    if (index >= steps.size()) {
      return input;
    }

    ChainStep nextStep = steps.get(index);
    Class stepType = nextStep.stepType;
    ChainNode nextNode = (ChainNode) registry.get(stepType);
    if (nextNode == null) {
      throw new IllegalArgumentException(StringDecoder.decodeString("") + input + StringDecoder.decodeString("") + stepType);
    }

    ChainListener nextListener = nextStep.listener;
    // The new invoker treats nextNode as current, so when nextNode calls proceed its own output
    // gets recorded.
    ChainInvoker newChain = new ChainInvoker(steps, index + 1, registry, nextNode);
    nextNode.init(newChain, current, input, nextListener, nextStep.args);
    if (nextNode.listener != null) {
      nextNode.listener.onStart(nextNode.invoker, nextNode);
    }
    Object result = null;
    try {
      result = nextNode.process(newChain, input);
    } catch (ChainException e) {
      Throwable chainError = e.getCause();
      if (nextNode.listener != null) {
        nextNode.listener.onEndFailed(nextNode.invoker, nextNode, chainError);
      }
      throw e;
    } catch (Throwable e) {
      // 其他异常先通知监听器，再包装为 ChainException 抛出
      if (nextNode.listener != null) {
        nextNode.listener.onStartFailed(nextNode.invoker, nextNode, e);
      }
      throw new ChainException(e);
    }
    if (nextNode.listener != null) {
      nextNode.listener.onEnd(nextNode.invoker, nextNode);
    }
    return result;
  }

  @Override
  public final Object getOutput(Class stepType) {
    ChainNode target = findNode(stepType);
    if (target == null) {
      throw new IllegalArgumentException(StringDecoder.decodeString("") + stepType);
    }

    return target.output;
  }

  /**
   * Wraps a failure the first time it leaves a node's process, so the enclosing frames can tell by
   * its type that it was already reported.
   */
  public static final class ChainException extends Exception {

    public ChainException(Throwable cause) {
      super(cause);
    }
  }
}
