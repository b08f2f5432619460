/*
 * Executor whose mode picks where a command runs: 0 starts a fresh thread per command, 1 posts to
 * the main looper, and any other value runs it inline on the caller.
 */
package app.tasks;

import java.util.concurrent.Executor;

import android.os.Handler;
import android.os.Looper;

public final class SwitchingExecutor implements Executor {
    public final int mode;

    public SwitchingExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                command.run();
                return;
            }
            // A new Handler is built per call; commands still run in post order because all target
            // the same main looper queue.
            new Handler(Looper.getMainLooper()).post(command);
            return;
        }
        new Thread(command).start();
    }
}
