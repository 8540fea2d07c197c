package app.suspend.tasks

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs one of [owner]'s suspending tasks, chosen by [kind].
 */
class SuspendingAction(
    val owner: ModalNode,
    completion: Continuation<Unit>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Kind 0 runs runPrimaryTask; every other value, including negatives, runs runSecondaryTask.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> owner.runPrimaryTask()
            else -> owner.runSecondaryTask()
        }
    }
}
