/*
 * One-argument callback bound to a ProfileVM, with its behavior chosen by caseIndex. With index 0
 * it launches the logout coroutine in the view model scope, then deletes the current Firebase user
 * if there is one and signs out. With any other index it treats the argument as a Throwable, emits
 * ProfileErrorEvent(false) and prints the stack trace.
 */
package com.free.vpn.proxy.hotspot

import androidx.lifecycle.viewModelScope

import com.free.vpn.proxy.hotspot.ui.StateAndEventsViewModel
import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileVM
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.auth.FirebaseAuth

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteAccountCallback(val viewModel: ProfileVM, val caseIndex: Int) : Lambda<Unit>(1),
    Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (caseIndex) {
            0 -> {
                val vm = viewModel
                // launch returns at once and is not awaited, so the logout coroutine and the
                // deletion below are not ordered with respect to each other.
                vm.viewModelScope.launch(
                    block = ProfileLogoutCoroutine(vm, null) as suspend CoroutineScope.() -> Unit
                )
                // deletes the signed-in user, then signs out; failures are ignored
                runCatching {
                    val user = CommonExtensions.firebaseAuth().f
                    if (user != null) {
                        // The FirebaseAuth instance is looked up by the user's own app name, not
                        // taken from the default app.
                        val instance = FirebaseAuth.getInstance(AppInstances.byName((user as AuthUserImpl).appName))
                        Preconditions.checkNotNull(user)
                        val callback = UserDeleteCallback(instance, user)
                        instance.e.zze(user, callback)
                    }
                    CommonExtensions.firebaseAuth().d()
                }
            }
            else -> {
                // Any argument that is not a Throwable throws ClassCastException here.
                invoke(result as Throwable)
            }
        }
    }

    fun invoke(e: Throwable) {
        val vm: StateAndEventsViewModel = viewModel
        vm.emitEvent(ProfileErrorEvent(false))
        e.printStackTrace()
    }
}
