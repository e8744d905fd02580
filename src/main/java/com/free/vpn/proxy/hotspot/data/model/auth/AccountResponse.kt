/*
 * Wraps a parsed Account, or its absence, with the endpoint that produced it. At construction it
 * takes a status, an error flag and the server message from that account.
 */
package com.free.vpn.proxy.hotspot.data.model.auth

class AccountResponse(
    val endpointType: AccountApiEndpointType,
    val account: Account?,
    var errorException: Throwable? = null
) {
    var status: ResponseStatus?
    var isError: Boolean
    var message: String?

    fun isUserErrorMessage(): Boolean {
        return "user" == message
    }

    val userDeletedError: Boolean
        get() = ERROR_USER_DELETED == message

    companion object {
        /**
         * Matched exactly against the server message, including its backtick.
         */
        const val ERROR_USER_DELETED = "Don`t find user"

        fun wrap(
            endpointType: AccountApiEndpointType,
            response: Account?
        ): AccountResponse {
            return AccountResponse(endpointType, response)
        }
    }

    init {
        status = account?.status
        // A null account counts as an error, and so does one with an error message or one with no
        // user. An account with a user and no message gives false.
        this.isError = account == null || account.isError() || !account.success
        message = account?.errorMessage
    }
}
