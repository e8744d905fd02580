package com.free.vpn.proxy.hotspot

/**
 * An auth request identified by its action and login method, with the event keys, account
 * origin and title derived from them.
 */
data class RequestType(val flow: AuthAction, val method: LoginMethod) {

    val failureKey = buildString {
        // Sign-in and sign-up put the method label first. Every other action puts the action label
        // first.
        val sameMethod = when (flow) {
            AuthAction.Login, AuthAction.SignUp -> "${method.label}${flow.label}"
            else -> "${flow.label}${method.label}"
        }
        // Only Restore gets its own "...Failed" key. Every other action reports the shared
        // "RequestError".
        if (flow == AuthAction.Restore) {
            append(sameMethod)
            append("Failed")
        } else {
            append("RequestError")
        }
    }

    val successKey = buildString {
        val sameMethod = when (flow) {
            AuthAction.Login, AuthAction.SignUp -> "${method.label}${flow.label}"
            else -> "${flow.label}${method.label}"
        }
        append(sameMethod)
        append("Success")
    }

    val requestKey = buildString {
        val sameMethod = when (flow) {
            AuthAction.Login, AuthAction.SignUp -> "${method.label}${flow.label}"
            else -> "${flow.label}${method.label}"
        }
        append(sameMethod)
        append("Request")
    }

    /**
     * Only sign-in and sign-up map to a known account origin.
     */
    val origin: AccountSource = when (flow) {
        AuthAction.Login -> AccountSource.MANUAL
        AuthAction.SignUp -> AccountSource.CREATED
        else -> AccountSource.UNDEFINED
    }

    /**
     * Email, phone and Google share one title. The guest title depends on whether the action is
     * sign-in/sign-up.
     */
    val titleRes: TextResource = TextResource(
        when (method) {
            LoginMethod.Email, LoginMethod.Phone -> 2132018770
            LoginMethod.Google -> 2132018770
            LoginMethod.Guest -> when (flow) {
                AuthAction.Login, AuthAction.SignUp -> 2132017748
                else -> 2132018062
            }
        }
    )

    override fun toString(): String = "Type(flow=$flow, method=$method)"
}
