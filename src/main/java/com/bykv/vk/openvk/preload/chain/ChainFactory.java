/*
 * Builds a runnable chain from an ordered list of steps, working on a copy of that list and using
 * a default registry when none is given.
 */
package com.bykv.vk.openvk.preload.chain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import strings.StringDecoder;

public final class ChainFactory {

  public static <IN> Chain<IN> build(List<ChainStep> steps, Registry registry, ChainNode parent) {
    if (steps == null) {
      throw new IllegalArgumentException(StringDecoder.decodeString(""));
    }

    if (registry == null) {
      registry = new Registry.DefaultRegistry();
    }

    // Starts at index 0 with the parent as current node, so steps can still look up the parent's
    // input and output.
    return new ChainInvoker(Collections.unmodifiableList(new ArrayList<>(steps)), 0, registry,
        parent);
  }
}
