package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpFragment

/**
 * Represents a functional reference to the `showCountrySelectDialog` method of a `SignUpFragment`.
 *
 * The invocation of this class results in calling the `showCountrySelectDialog` method on
 * the associated `SignUpFragment` instance.
 *
 * @property receiver The `SignUpFragment` instance that will handle the invocation
 * of the `showCountrySelectDialog` method.
 */
class SignUpCountryRef(private val receiver: SignUpFragment) : Function0<Unit> {
  /**
   * The fragment is held strongly, so it stays reachable for as long as this reference is stored.
   */
  override fun invoke() {
    receiver.showCountrySelectDialog()
  }
}
