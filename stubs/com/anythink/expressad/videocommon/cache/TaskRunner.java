// Stand-in for an ad SDK internal class (not in this source): the task runner its callers submit to; runs nothing.
package com.anythink.expressad.videocommon.cache;

import com.anythink.expressad.foundation.task.Task2;

public class TaskRunner {
    public void submit(Task2 task) {
    }

    public static final class SingletonHolder {
        public static final TaskRunner INSTANCE = new TaskRunner();
    }
}
