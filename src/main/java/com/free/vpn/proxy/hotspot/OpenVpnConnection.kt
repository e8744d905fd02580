/*
 * Drives an OpenVPN connection to one server through the blinkt OpenVPN library, reporting
 * progress through the inherited state. startConnection binds the OpenVPN service when none is
 * held, sets Connecting, builds a profile from the server's encrypted config and credentials, then
 * registers and starts it. Any failure there becomes an Error state. A status listener registered
 * at construction relays library events until unbindVpnService removes it. disconnect stops the
 * service and moves to Disabled.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.Intent
import android.util.Log
import com.free.vpn.proxy.hotspot.data.model.config.ServersCascadeConfig
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import com.free.vpn.proxy.hotspot.data.remote.intrcept.DataCipher
import de.blinkt.openvpn.VpnProfile
import de.blinkt.openvpn.core.ConfigParser
import de.blinkt.openvpn.core.IOpenVPNServiceInternal
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VpnStatus

class OpenVpnConnection(
    context: Context,
    server: Server,
    radiusCredentials: () -> Any?,
    config: ServersCascadeConfig
) : VpnStateHolder(context, server, radiusCredentials, config) {

    val supportedProtocols: List<VpnProtocol> = listOf(
        VpnProtocol.OPEN_VPN,
        VpnProtocol.OPEN_VPN_XOR,
        VpnProtocol.OPEN_VPN_XOR_TCP
    )

    /**
     * Only read here: while null, startConnection binds the service and disconnect skips the
     * service call.
     */
    var vpnService: IOpenVPNServiceInternal? = null

    val profileRegistry: ProfileManager = ProfileManager.getInstance(context)

    val serviceConnection = OpenVpnServiceConnection(this)

    val stateListener: OpenVpnStateListener

    init {
        // The listener stays registered with VpnStatus for the object's lifetime and is removed only
        // in unbindVpnService.
        this.stateListener = OpenVpnStateListener(this)

        VpnStatus.register(stateListener)
    }

    override fun startConnection() {
        try {
            if (vpnService == null) {
                val intent = Intent(context.applicationContext, OpenVPNService::class.java)
                intent.action = "de.blinkt.openvpn.START_SERVICE"
                // BIND_AUTO_CREATE creates the service if it is not already running.
                context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            }
            // Connecting is set before the profile is built, so a failure below replaces it with
            // an Error state.
            setState(VpnConnectionState.Connecting)

            val profile = buildProfile()

            if (profile != null) {
                // The profile is registered with the manager before it is started and recorded as
                // the connected profile.
                profileRegistry.addProfile(profile)

                ProfileManager.startVpn(
                    context,
                    profile,
                    true,
                    false
                )

                profileRegistry.connectService(context)

                ProfileManager.setConnectedVpnProfile(context.applicationContext, profile)
            } else {
                setState(
                    VpnConnectionState.Error(
                        VpnErrorType.VpnServiceError,
                        "Failed to build profile!"
                    )
                )
            }
        } catch (ex: Exception) {
            // Exceptions from binding, building or starting, including a bad credential cast, all
            // end as a service error carrying the cause.
            setState(VpnConnectionState.Error(VpnErrorType.VpnServiceError, originalReason = ex))
        }
    }

    override fun unbindVpnService() {
        VpnStatus.unregister(stateListener)

        runCatching {
            // Android throws IllegalArgumentException when unbinding a connection that is not
            // bound, so the failure is swallowed.
            context.unbindService(serviceConnection)
        }
    }

    override fun disconnect() {
        vpnService?.disconnect(false)

        val stopIntent = Intent("MY_VPN_STOP_BROADCAST")
        context.sendBroadcast(stopIntent)
        // Disabled is set even when no service was held.
        setState(VpnConnectionState.Disabled())
    }

    /**
     * Returns null when parsing fails, and also when decryption yields no config text, which
     * startConnection reports as a failed profile build.
     */
    fun buildProfile(): VpnProfile? {
        @Suppress("UNCHECKED_CAST")
        val credentials = radiusCredentials.invoke() as Pair<String?, String?>

        // A null username or password falls back to fixed defaults, so both are non-null below.
        val username: String = credentials.first ?: "trial"
        val password: String = credentials.second ?: "zIni5arLbkzbZZpArBDU"

        val inputText = server.config
        // The server config is stored encrypted; only the decrypted text is parsed.
        val cipherData = DataCipher.decrypt(inputText)
        val ovpnConfigString = cipherData.data
        val configImporter = ConfigImporter(context)

        var configImport: VpnProfile? = null

        if (ovpnConfigString != null) {
            try {

                val configParser = ConfigParser(3)
                configParser.parseConfig(ovpnConfigString)

                configImport = configParser.convertProfile()
                configImporter.prepare(configImport)

                val authUserPass = configParser.authUserPassFile
                // Credentials are applied only when the config names an auth-user-pass entry and
                // none of the three strings is empty.
                if (authUserPass != null) {
                    if (!StringUtils.isEmpty(authUserPass)
                        && !StringUtils.isEmpty(username)
                        && !StringUtils.isEmpty(password)
                    ) {
                        configImport?.username = username
                        configImport?.password = password
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()

                Log.e(
                    "ConfigImport",
                    configImporter.context?.getString(R.string.file_import_error_config)
                        ?: "null!"
                )
                Log.e("ConfigImport", e.message ?: e.javaClass.simpleName)

                // Returning null makes startConnection report the failed profile build.
                return null
            }
        }

        if (configImport != null) {

            configImport.domain = server.domain
            // When split tunnelling is on, the excluded apps from preferences are copied into a
            // new mutable list on the profile.
            if (ConfigStore.isSplitTunnelingEnabled) {
                configImport.splitTunnelingEnabled = true
                configImport.excludedApps =
                    ConfigStore.excludedAppsFromPrefs.toCollection(mutableListOf())
            }
        }
        return configImport
    }
}
