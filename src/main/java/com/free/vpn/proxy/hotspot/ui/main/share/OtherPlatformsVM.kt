/*
 * Gives the platforms screen the user token from AppSettings, read again on each access and never
 * cached here.
 */
package com.free.vpn.proxy.hotspot.ui.main.share

import androidx.lifecycle.ViewModel
import com.free.vpn.proxy.hotspot.AppSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OtherPlatformsVM @Inject constructor(private val settings: AppSettings) : ViewModel() {

    val accountToken: String get() = settings.userToken
}
