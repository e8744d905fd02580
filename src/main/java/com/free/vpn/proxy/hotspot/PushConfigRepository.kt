/*
 * Keeps the encrypted push notification config in a preference store and mirrors it in a state
 * flow. savePushConfig writes to the store. The change listener registered in init updates
 * pushConfigState whenever the store reports a change to that key. observePushConfig shares the
 * flow while it has subscribers. Notifications inside a saved config are handed to
 * NotificationsSaveTask on an IO scope.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.PushNotificationsConfig
import com.free.vpn.proxy.hotspot.data.model.push.PushMessageEntity
import com.free.vpn.proxy.hotspot.data.model.push.PushMessageUpdateDTO
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PushConfigRepository(
    val dataStore: RoomPreferenceDataStore
) {
    /**
     * With a SupervisorJob, one failed save task does not cancel the scope or later launches.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        // Runs before the property initialisers declared below; the listener reads
        // pushConfigState only when a value changes later.
        dataStore.registerChangeListener { _, key, newValue ->
            // A value of another type sets the state to null rather than keeping the previous config.
            if (key == "push_config") pushConfigState.update { newValue as? PushNotificationsConfig }
        }
    }

    var lastAppLaunchTime: Long by longPreference(dataStore, "last_app_launch_time")

    internal val pushConfigState =
        MutableStateFlow(
            dataStore.getEncryptedObject(
                "push_config",
                PushNotificationsConfig::class.java,
                null
            )
        )

    val pushMessageState = MutableStateFlow<List<PushMessageUpdateDTO>?>(null)

    /**
     * A null config, or one without notifications, launches no task.
     */
    fun savePushConfig(config: PushNotificationsConfig?) {
        dataStore.putEncryptedObject(
            "push_config",
            PushNotificationsConfig::class.java,
            config
        )

        config?.notifications?.let {
            scope.launch { NotificationsSaveTask(it, this@PushConfigRepository).execute() }
        }
    }

    fun observePushConfig(): StateFlow<PushNotificationsConfig?> =
        pushConfigState.stateIn(scope, SharingStarted.WhileSubscribed(replayExpirationMillis = 0), dataStore.getEncryptedObject(
            "push_config",
            PushNotificationsConfig::class.java,
            null
        ))

    /**
     * Each notification is stored under its own id, in the same store as the config.
     */
    fun saveNotification(id: String, entity: PushMessageEntity) {
        dataStore.putEncryptedObject(id, PushMessageEntity::class.java, entity)
    }
}
