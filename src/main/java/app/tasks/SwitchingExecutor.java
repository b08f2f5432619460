package app.tasks;

import java.util.concurrent.Executor;

import android.os.Handler;
import android.os.Looper;

public final class SwitchingExecutor implements Executor {
    public final int mode;

    public SwitchingExecutor(int n) {
        this.mode = n;
    }

    @Override
    public final void execute(Runnable command) {
        int n = this.mode;
        if (n != 0) {
            if (n != 1) {
                command.run();
                return;
            }
            new Handler(Looper.getMainLooper()).post(command);
            return;
        }
        new Thread(command).start();
    }
}
