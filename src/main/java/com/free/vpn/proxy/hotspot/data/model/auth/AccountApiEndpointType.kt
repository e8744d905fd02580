/*
 * Names each account API call. AccountResponse carries one of these values so callers can tell
 * which request a result belongs to.
 */
package com.free.vpn.proxy.hotspot.data.model.auth

enum class AccountApiEndpointType {
    GET_TOKEN,
    GET_USER,
    ORDER_IDFA,
    MAKE_DESCRIPTION,
    CHANGE_PASSWORD,
    CHANGE_EMAIL,
    CHANGE_PHONE,
    LOGOUT,
    RESTORE,
    UNDEFINED,
    CREATE_TRIAL_EMAIL,
    CREATE_TRIAL_PHONE,
    PROMO_CODE,
    CHANGE_ACCOUNT_DATA,
    DELETE_ACCOUNT,
    CHARGE_COINS
}
