// Stand-in for the Pangle preload module's chain of steps (what a step calls to go on, and to read another step's input or output).
package com.bykv.vk.openvk.preload.chain;

public interface Chain<T> {
    <V> V getInput(Class stepType);

    Object proceed(T input) throws Exception;

    <V> V getOutput(Class stepType);

    default <V> V get(Class stepType) {
        return getInput(stepType);
    }

    default <V> V remove(Class stepType) {
        return getOutput(stepType);
    }
}
