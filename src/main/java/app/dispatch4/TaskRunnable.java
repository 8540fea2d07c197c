/*
 * A Runnable that calls one of four pk0 instance methods with the stored qk0 task, so the call
 * happens whenever the runnable is run.
 */
package app.dispatch4;

import yads.pk0;
import yads.qk0;

/**
 * Runs one of the owner's methods on the stored task, chosen by kind.
 */
public final class TaskRunnable implements Runnable {
    public final qk0 task;
    public final pk0 owner;
    public final int kind;

    public TaskRunnable(pk0 owner, qk0 task, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        // Kind 0 runs owner.d, 1 runs owner.c, 2 runs owner.a, and any other value runs owner.b.
        switch (this.kind) {
            default: {
                this.owner.b(this.task);
                break; }
            case 2: {
                this.owner.a(this.task);
                break; }
            case 1: {
                this.owner.c(this.task);
                break; }
            case 0: {
                this.owner.d(this.task);
                break; }
        }
    }
}
