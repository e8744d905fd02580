package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.PushNotificationsConfig
import com.free.vpn.proxy.hotspot.data.model.push.PushMessageEntity
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class PushConfigRepository(
    private val dataStore: RoomPreferenceDataStore
) {
    /**
     * SupervisorJob keeps one failed save task from cancelling the others on this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        // Runs before the property initialisers declared below, so the handler receives this
        // before pushConfigState exists.
        dataStore.registerChangeListener(PreferenceChangeHandler(this, 0))
    }

    private var lastAppLaunchTime: Long by BooleanUtils.preferenceDelegate(dataStore, "last_app_launch_time", DefaultValueProvider.ZERO_LONG)

    /**
     * Seeded from the stored encrypted config, or null when none is stored.
     */
    private val pushConfigState =
        MutableStateFlow(
            dataStore.getEncryptedObject(
                "push_config",
                PushNotificationsConfig::class.java,
                null
            )
        )

    private val pushMessageState = MutableStateFlow(null)

    fun savePushConfig(config: PushNotificationsConfig?) {
        dataStore.putEncryptedObject(
            "push_config",
            PushNotificationsConfig::class.java,
            config
        )

        // Notifications are saved on the IO scope only when both the config and its notifications
        // are non-null.
        config?.notifications?.let {
            CoroutineUtils.launchTask(scope, NotificationsSaveTask(it, this, null))
        }
    }

    /**
     * Uses the stored config as the initial value. Sharing stops when the last subscriber leaves,
     * and the replay expires at once.
     */
    fun observePushConfig(): StateFlow<PushNotificationsConfig?> =
        pushConfigState.stateIn(scope, SharingStarted.WhileSubscribed(replayExpirationMillis = 0), dataStore.getEncryptedObject(
            "push_config",
            PushNotificationsConfig::class.java,
            null
        ))

    /**
     * Each message is stored under its own id as the key.
     */
    fun saveMessage(id: String, entity: PushMessageEntity) {
        dataStore.putEncryptedObject(id, PushMessageEntity::class.java, entity)
    }
}
