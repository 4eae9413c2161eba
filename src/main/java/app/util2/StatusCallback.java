package app.util2;

import kotlin.jvm.functions.Function1;
import app.task.Task;

import com.telvatro.phoneclean.data.LottieStatus;

public final class StatusCallback implements Task {
    public final Function1 callback;

    public StatusCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override // app.task.Task
    public void notifyStatus() {
        this.callback.invoke(LottieStatus.FINISHED);
    }
}
