/*
 * Function object of arity 1 that passes any Throwable, together with the request's failureKey, to
 * the view model's errorHandling; both branches of the mode check make the same call.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM
import kotlin.jvm.internal.Lambda

class SignUpErrorLambda(
    private val viewModel: BaseSignUpVM,
    private val request: RequestType,
    private val mode: Int
) : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        when (mode) {
            0 -> { viewModel.errorHandling(request.failureKey, p1) }
            else -> { viewModel.errorHandling(request.failureKey, p1) }
        }
    }
}
