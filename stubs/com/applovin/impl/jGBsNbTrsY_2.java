// Stand-in for a merged step of Firebase's delegating executor (not in this source): runs the scheduled command.
package com.applovin.impl;

import app.scheduler.ExecutorScope;
import app.scheduler.Scheduler;

public final class jGBsNbTrsY_2 implements Runnable {
    private final Runnable command;
    private final Scheduler.Completion completion;

    public jGBsNbTrsY_2(ExecutorScope scope, Runnable command, Scheduler.Completion completion, int kind) {
        this.command = command;
        this.completion = completion;
    }

    @Override
    public void run() {
        command.run();
        completion.set(null);
    }
}
