// Stands in for Google Play services' com.google.android.gms.tasks.Task, as the Firebase stand-ins
// return it: already complete, holding its result.
package com.google.android.gms.tasks

class Task<TResult> internal constructor(val result: TResult)
