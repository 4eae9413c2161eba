// Stand-in for the Pangle preload module's chain wrapper: hands every call on to the wrapped chain.
package com.bykv.vk.openvk.preload.chain;

public class ChainWrapper<T> implements Chain<T> {
    private final Chain<T> chain;

    public ChainWrapper(Chain<T> chain) {
        this.chain = chain;
    }

    @Override
    public <V> V getInput(Class stepType) {
        return chain.getInput(stepType);
    }

    @Override
    public Object proceed(T input) throws Exception {
        return chain.proceed(input);
    }

    @Override
    public <V> V getOutput(Class stepType) {
        return chain.getOutput(stepType);
    }
}
