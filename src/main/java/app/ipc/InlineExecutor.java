/*
 * Executor that runs each task at once on the calling thread, before execute returns; INLINE and
 * IMMEDIATE behave the same and differ only in mode.
 */
package app.ipc;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    public static final InlineExecutor INLINE = new InlineExecutor(0);
    public static final InlineExecutor IMMEDIATE = new InlineExecutor(1);
    public final int mode;

    public InlineExecutor(int i) {
        this.mode = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
