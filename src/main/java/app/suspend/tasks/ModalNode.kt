package app.suspend.tasks

/**
 * Node whose two suspending tasks [SuspendingAction] runs.
 */
interface ModalNode {
    /**
     * Suspends until the primary task is done.
     */
    suspend fun runPrimaryTask()

    suspend fun runSecondaryTask()
}
