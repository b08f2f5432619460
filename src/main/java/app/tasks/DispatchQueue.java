package app.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Runnables queued for the main thread, run in order when drained (lifecycle keeps its own
 * private).
 */
public final class DispatchQueue {
    public final Queue<Runnable> queue = new ArrayDeque<>();

    public void drainQueue() {
        Runnable runnable;
        while ((runnable = queue.poll()) != null) {
            runnable.run();
        }
    }
}
