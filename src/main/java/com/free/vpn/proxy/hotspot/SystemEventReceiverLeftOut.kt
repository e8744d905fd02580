package com.free.vpn.proxy.hotspot

/*
 * The cases of the R8-merged SystemEventReceiver that belong to the tunnel engine's and Coil's own receivers (the
 * battery receiver of the OpenVPN engine's ConnectionHost, Coil's ImageLoaders, the external OpenVPN API's uninstall
 * receiver) and read their internals, which the engine stand-in and the real Coil don't have; moved here verbatim and
 * left out of the build: no code in the build creates these cases. In SystemEventReceiver each of them now throws,
 * naming this file.
 */

// SystemEventReceiver: secondary constructor
    constructor(aq: ConnectionHost) : this(aq, 1)

// SystemEventReceiver: override fun onReceive(context: Context, intent: Intent?), case 1
            1 -> {
                if (intent!!.action == Intent.ACTION_BATTERY_CHANGED) {
                    // EXTRA_PLUGGED is 0 on battery and -1 when absent, so both count as
                    // unplugged.
                    val unplugged = if (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) > 0) false else true
                    val cap = target as ConnectionHost
                    // The work is posted to the host's handler instead of running inside
                    // onReceive.
                    cap.handler.post(CallbackTask(2, unplugged, this))
                }
            }

// SystemEventReceiver: override fun onReceive(context: Context, intent: Intent?), case 2
            2 -> {
                val loaders = target as ImageLoaders
                loaders.handleBroadcast(context)
            }

// SystemEventReceiver: override fun onReceive(context: Context, intent: Intent?), case else
            else -> {
                if (intent != null && intent.action == Intent.ACTION_UNINSTALL_PACKAGE) {
                    val profile: VpnProfile? = VpnProfileRegistry.currentProfile
                    // True only when a current profile exists and equals the temporary profile.
                    val status = (profile != null && profile == VpnProfileRegistry.tempProfile) != false
                    // Reacts only when the uninstalled package created that profile.
                    if (status && intent.`package` != null && intent.`package` == profile?.creatorPackage) {
                        val vpn = target as ExternalOpenVPNService
                        if (vpn.b != null) {
                            try {
                                (target as ExternalOpenVPNService).b.b(false)
                            } catch (e: RemoteException) {
                                // The failure is only logged, and the broadcast is not retried.
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
