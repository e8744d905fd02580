package com.free.vpn.proxy.hotspot

/** A one-off event the sign-up / login view models send to their screens. */
interface LoginEvent : Marker

/** The login, sign-up or restore request finished and the account is stored. */
object LoginCompletedEvent : LoginEvent

/** A request that needs no answer body completed. */
object RequestCompleted : LoginEvent

/** The backend answered that the account is disabled. */
object ApiErrorAccountDisabled : LoginEvent

/** The sent code was filled in from the received SMS (the same event as [CodeAutoFill]). */
typealias AutoFillCode = CodeAutoFill

/** The phone number was verified without a code to fill in. */
object VerifiedWithoutCode : LoginEvent

/** The same event under the name the restore flow uses. */
typealias NoAutoFillCode = VerifiedWithoutCode

/** The sign-up screens' event type under the name the change-password screen uses. */
typealias SignupEvent = LoginEvent

/** The entered confirmation code matches the one sent. */
object CodeConfirmedEvent : LoginEvent

/** The backend accepted the confirmation code. */
object CodeAcceptedEvent : LoginEvent

/** The backend answered that the account has no e-mail set; the screen moves on to set one. */
object ApiErrorNavigation : LoginEvent
