// Stands in for Google Play services' com.google.android.gms.tasks.Tasks: the stand-ins' tasks are
// complete when handed back, so await gives the result at once.
package com.google.android.gms.tasks

object Tasks {
    @JvmStatic
    fun <TResult> await(task: Task<TResult>): TResult = task.result
}
