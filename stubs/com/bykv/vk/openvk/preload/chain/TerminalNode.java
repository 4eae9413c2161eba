// Stand-in for the Pangle preload module's last step of a route: passes its input on.
package com.bykv.vk.openvk.preload.chain;

public class TerminalNode<T> extends ChainNode<T, T> {
    @Override
    public Object process(Chain<T> chain, T input) throws Throwable {
        return input;
    }
}
