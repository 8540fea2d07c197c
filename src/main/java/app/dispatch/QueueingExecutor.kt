/*
 * Runs submitted commands one at a time on a delegate executor. Each command is wrapped, queued
 * under lock, and handed to the delegate right away only when no task is active. Otherwise it
 * waits in tasks until scheduleNext is called again, which polls the next wrapper and makes it
 * active. mode decides which wrapper type is used and how scheduleNext reaches the delegate.
 */
package app.dispatch

import com.google.common.util.concurrent.L
import com.unity3d.services.core.properties.a_2
import runners.TaskRunner
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Runs submitted tasks one after another on [delegate].
 * Mode 2 is used with a [BoundExecutor] delegate.
 */
class QueueingExecutor(
    val mode: Int,
    val delegate: Executor,
) : Executor {

    /**
     * lock guards tasks and active during every submission path.
     */
    val lock = Any()
    val tasks = ArrayDeque<Any>()
    /**
     * active holds the wrapper last handed to the delegate; null means the queue is idle, so the
     * next execute starts dispatch at once.
     */
    var active: Runnable? = null

    constructor(delegate: BoundExecutor) : this(2, delegate)

    /**
     * Any mode other than 0 or 1 wraps the command in a TaskRunner and relies on a BoundExecutor
     * delegate.
     */
    override fun execute(command: Runnable) {
        when (mode) {
            0 -> enqueue(command)
            1 -> offerTask(command)
            else -> {
                synchronized(lock) {
                    tasks.add(TaskRunner(18, this, command))
                    if (active == null) scheduleNext()
                }
            }
        }
    }

    private fun enqueue(command: Runnable) {
        synchronized(lock) {
            tasks.add(L(5, this, command))
            if (active == null) scheduleNext()
        }
    }

    private fun offerTask(command: Runnable) {
        synchronized(lock) {
            tasks.offer(a_2(3, command, this))
            if (active == null) scheduleNext()
        }
    }

    /**
     * When the queue is empty, active is set back to null, so the next submission restarts
     * dispatch instead of waiting.
     */
    fun scheduleNext() {
        when (mode) {
            0 -> {
                val next = tasks.poll() as Runnable?
                active = next
                if (next != null) delegate.execute(next)
            }
            1 -> {
                synchronized(lock) {
                    val next = tasks.poll() as Runnable?
                    active = next
                    if (next != null) delegate.execute(next)
                }
            }
            else -> {
                synchronized(lock) {
                    val next = tasks.poll() as Runnable?
                    active = next
                    // The delegate is cast to BoundExecutor here, so building with a mode other
                    // than 0 or 1 and another Executor type fails on the first dispatch.
                    if (next != null) (delegate as BoundExecutor).execute(next)
                }
            }
        }
    }

    /**
     * Counts only queued tasks; the active one has already been polled and is not included.
     */
    fun hasPendingTasks(): Boolean {
        synchronized(lock) {
            return tasks.isNotEmpty()
        }
    }

}
