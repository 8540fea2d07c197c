/*
 * Carries a work spec id together with its progress value.
 */
package work

class WorkProgress(
    val workSpecId: String,
    val progress: androidx.work.e_2
)
