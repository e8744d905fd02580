package com.free.vpn.proxy.hotspot

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes the waiting sign-in with whether the sign-in task succeeded. */
class SignInCompleteListener(private val continuation: Continuation<Boolean>) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        continuation.resume(task.isSuccessful)
    }
}
