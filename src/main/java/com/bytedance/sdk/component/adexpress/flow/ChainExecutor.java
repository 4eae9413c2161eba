/*
 * Runs an ordered list of chain handlers, where a handler's start returns true to halt the walk. A
 * halted handler can later resume the chain after itself through proceedFrom. A shared atomic
 * finished flag and one result listener let the handlers deliver the outcome only once.
 */
package com.bytedance.sdk.component.adexpress.flow;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChainExecutor implements ChainHandler.ChainCallback {

    private List<ChainHandler> handlers;
    public ResultListener callback;
    private AtomicBoolean finished = new AtomicBoolean(false);
    private FlowController flowController;

    public ChainExecutor(List<ChainHandler> handlers, FlowController flowController) {
        this.handlers = handlers;
        this.flowController = flowController;
    }

    @Override
    public void proceed() {
        flowController.release();
        // Walks from the first handler, and the handler that returns true takes over the flow from
        // then on.
        Iterator<ChainHandler> iterator = handlers.iterator();
        while (iterator.hasNext()) {
            boolean stop = iterator.next().start(this);
            if (stop) {
                break;
            }
        }
    }

    @Override
    public void proceedFrom(ChainHandler chainHandler) {
        // Resumes with the handler after the given one, so a handler not in the list (index -1)
        // starts nothing.
        int index = handlers.indexOf(chainHandler);

        if (index < 0) {
            return;
        }

        index++;
        while (index < handlers.size()) {
            boolean stop = handlers.get(index).start(this);
            if (stop) {
                break;
            }
            index++;
        }
    }

    @Override
    public void setCallback(ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void setFinished(boolean flag) {
        finished.getAndSet(flag);
    }

    @Override
    public boolean isFinished() {
        return finished.get();
    }

    @Override
    public ResultListener getCallback() {
        return callback;
    }

    @Override
    public boolean hasNext(ChainHandler chainHandler) {
        int index = handlers.indexOf(chainHandler);
        // True only when the handler is in the list and is not the last: in a list of 3, index 1
        // gives true and index 2 gives false.
        return (index < handlers.size() - 1) && (index >= 0);
    }
}
