/*
 * Keeps the VPN connection state and the selected server as app-wide flows, and builds a
 * protocol-specific connector for a server. At construction it subscribes the notification updater
 * to every state change and ServerChangeHandler to every non-null server, then starts connecting
 * the current server in appScope. Servers enter through connect and states through updateState,
 * and both emit from coroutines launched on appScope. disconnect stops the connector, the try
 * counter and the connection job, then resets the session counters that trackCascade and
 * trackStatus read for analytics.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.analytics.CascadeEventV2
import com.free.vpn.proxy.hotspot.data.model.analytics.ConnectionCascadeEventV2
import com.free.vpn.proxy.hotspot.data.model.analytics.ConnectionStatusV2Event
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import com.ig.analytics.sdk.Tracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Центральный менеджер состояния подключения к VPN-серверам.
 *
 * Ключевые задачи класса:
 *  - хранить текущее состояние подключения и поток событий по серверам;
 *  - отправлять аналитические события v2 по каскаду и статусам подключения.
 */
class ConnectionManager(
    val context: Context,
    settingsStore: SettingsStore,
    val appSettings: AppSettings,
    val dao: RemoteConfigDao,
    val appScope: CoroutineScope
) : CascadeController, CredentialsSource {
    val tag = "${ConnectionManager::class.java.simpleName}:"
    /** The store the radius login and password are read from (TaskLambda task 3). */
    override val config: AppSettings get() = appSettings
    // Текущий конфиг настроек каскада
    val cascadeConfig = settingsStore.getActiveCascadeConfig() ?: DefaultCascadeConfig.DEFAULT
    // Локальное состояние перебора серверов (сессия и счётчики)
    val connectionState = CascadeTryCounter(cascadeConfig)
    // Текущий активный VPN коннектор
    var currentConnection: VpnStateHolder? = null
    // Поток событий о выбранном сервере
    val eventBus = MutableSharedFlow<Server?>(
        replay = 1,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Same object as eventBus: with replay 1 and DROP_OLDEST, emit never suspends and the latest
     * server is replayed to new collectors.
     */
    val eventStream = eventBus
    /**
     * A StateFlow view of the server stream, started eagerly with null; because a StateFlow skips
     * a value equal to its current one, picking the same server again does not rerun
     * ServerChangeHandler.
     */
    val connectionEvents = eventStream.stateIn(
        scope = appScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )
    // Состояние подключения
    val mutableConnectionState = MutableStateFlow<VpnConnectionState>(VpnConnectionState.Idle())
    val connectionStateMutable = mutableConnectionState
    val connectionState2 = mutableConnectionState.stateIn(
        scope = appScope,
        started = SharingStarted.Eagerly,
        initialValue = VpnConnectionState.Idle()
    )
    // Job подключения (отменяется при отключении)
    var connectionJob: Job? = null
    val dispatchers = EmptyList2

    init {
        // Each state change builds a fresh VpnNotificationUpdater and runs it once with that
        // state.
        connectionState2
            .onEach { state -> VpnNotificationUpdater(null).also { it.state = state }.invokeSuspend(Unit) }
            .launchIn(appScope)

        connectionEvents
            .filterNotNull()
            .onEach { ServerChangeHandler(this).handle(it) }
            .launchIn(appScope)

        appScope.launch { connectCurrentServer() }
    }

    /**
     * Отключить текущий коннектор; по возможности отправляет событие v2 DisconnectedByUser/CanceledByUser.
     * treatAsUserAction=true — вызов инициирован действиями пользователя.
     */
    /**
     * Makes the connection for the chosen server (the last one picked, else the stored current one); the
     * connect flow starts the cascade with it. Without a server there is no connection.
     */
    override suspend fun triggerConnection(sourceEnv: ConnectionSource) {
        // Prefers the last server in connectionEvents; only when none was picked does it fetch the
        // stored one and also emit it through connect. If both are null, createConnection gets
        // null and currentConnection becomes null.
        currentConnection = createConnection(connectionEvents.value ?: fetchCurrentServer()?.also { connect(it) })
    }

    override fun disconnect(treatAsUserAction: Boolean) {
        val counter = connectionState
        // Трекаем только действия пользователя.
        if (treatAsUserAction) {
            // While the counter runs, a user action is reported as DisconnectedByUser if already
            // Connected and CanceledByUser otherwise; mask 12 has the 4 bit set, so trackEvent
            // drops the error type.
            if (counter.running.get()) {
                trackEvent(
                    this,
                    if (mutableConnectionState.value is VpnConnectionState.Connected)
                        CascadeEventV2.DisconnectedByUser else CascadeEventV2.CanceledByUser,
                    currentConnection,
                    null,
                    12
                )
            } else {
                // If the counter is not running, no event is tracked and the state goes straight
                // to Disabled.
                updateState(VpnConnectionState.Disabled())
            }
        }

        currentConnection?.disconnect()
        counter.running.set(false)
        // disconnect is not suspending, so the counter's job cancellation and the wait on
        // connectionJob run in launched coroutines and may finish after this method returns.
        counter.scope.launch { JobCancellationTask(counter).run() }
        connectionJob?.let {
            appScope.launch { it.cancelAndJoin() }
        }
        counter.running.set(false)
        // Resets the attempt count and starts a new session id and start time, so the next
        // trackCascade reports attempt 1 and measures durations from this point.
        counter.tryCount.set(0)
        counter.sessionId = CoroutineUtils.generateSessionId()
        counter.startTime = System.currentTimeMillis()
        // currentConnection stays set but gets its own new session id and start time.
        currentConnection?.let {
            it.sessionId = CoroutineUtils.generateSessionId()
            it.startTime = System.currentTimeMillis()
        }
    }

    /**
     * Фабрика VPN-коннектора для выбора протокола. Возвращает конкретную реализацию handler-а.
     */
    fun createConnection(server: Server?): VpnStateHolder? {
        // The connector follows server.group as parsed by findByProtocolName: the ten listed
        // protocols get VpnController, the three OpenVPN variants get OpenVpnConnection, and any
        // other group or a null server yields null.
        if (server != null) {
            // Both connector kinds receive this credentials source and the active cascadeConfig.
            val radiusCredentials = TaskLambda(this, 3)
            val appContext = context
            val config = cascadeConfig
            return when (findByProtocolName(server.group)) {
                VpnProtocol.WIREGUARD,
                VpnProtocol.VLESS,
                VpnProtocol.VMESS,
                VpnProtocol.TROJAN,
                VpnProtocol.TROJAN_GO,
                VpnProtocol.NAIVE,
                VpnProtocol.SSR,
                VpnProtocol.SHADOWSOCKS,
                VpnProtocol.SHADOWSOCKS_CLOAK,
                VpnProtocol.SHADOWSOCKS_V2RAY -> VpnController(appContext, server, radiusCredentials, config)
                VpnProtocol.OPEN_VPN,
                VpnProtocol.OPEN_VPN_XOR,
                VpnProtocol.OPEN_VPN_XOR_TCP -> OpenVpnConnection(appContext, server, radiusCredentials, config)
	            else -> null
            }
        }
        return null
    }

    /**
     * Регистрация аналитического события v2 по каскаду.
     */
    fun trackCascade(event: CascadeEventV2, connection: VpnStateHolder?, type: VpnErrorType?, details: String?) {
        val counter = connectionState
        val sessionId = counter.sessionId
        val connectionSessionId = BooleanUtils.stringOrEmpty(connection?.sessionId)
        // Attempts are one-based: a tryCount of 0 is reported as attempt 1.
        val attempt = counter.tryCount.get() + 1
        val server = connection?.server
        // Both durations are in milliseconds: session time since the counter's startTime,
        // connection time since the connector's startTime.
        val sessionDuration = System.currentTimeMillis() - counter.startTime
        val connectionDuration = System.currentTimeMillis() - BooleanUtils.longOrZero(connection?.startTime)
        Tracker.track(ConnectionCascadeEventV2(event, sessionId, connectionSessionId, attempt, server, sessionDuration, connectionDuration, type, details))
    }

    /**
     * Обёртка для отправки ConnectionStatusV2Event с контекстом сессии.
     */
    override fun trackStatus(status: ConnectionStatusV2Event.Status) {
        val counter = connectionState
        val sessionId = counter.sessionId
        val connectionSessionId = BooleanUtils.stringOrEmpty(currentConnection?.sessionId)
        // The cast throws ClassCastException if appSettings is not an AccountRepository2; email
        // and phone are null when no account or user is loaded.
        val email = (appSettings as AccountRepository2).getAccountFlow().value?.user?.email
        val phone = appSettings.getAccountFlow().value?.user?.phone
        val server = currentConnection?.server
        val sessionDuration = System.currentTimeMillis() - counter.startTime
        val connectionDuration = System.currentTimeMillis() - BooleanUtils.longOrZero(currentConnection?.startTime)
        Tracker.track(
            ConnectionStatusV2Event(
            status,
            connectionSessionId,
            sessionId,
            server,
            sessionDuration,
            connectionDuration,
            email,
            phone
        )
        )
    }

    fun connect(server: Server) {
        appScope.launch { eventBus.emit(server) }
    }

    fun updateState(state: VpnConnectionState) {
        // Emitted asynchronously like connect; a state equal to the current one produces no new
        // emission.
        appScope.launch { mutableConnectionState.emit(state) }
    }

    companion object {
        fun logMessage(manager: ConnectionManager, message: String?) {
            // Writes the session id line first and then, only for a non-null message, a second
            // line with the message, both prefixed with tag.
            val sessionId = manager.connectionState.sessionId
            AppLogger.log("${manager.tag}$sessionId")
            if (message != null) {
                AppLogger.log("${manager.tag}$message")
            }
        }

        /**
         * Возвращает, есть ли VIP подписка у текущего аккаунта.
         */
        fun isVip(manager: ConnectionManager): Boolean {
            return (manager.appSettings as AccountRepository2).getVipStatus() == VipStatus.Vip
        }

        /**
         * Обёртка над trackCascade: при установленном бите 4 в mask тип ошибки не передаётся.
         */
        fun trackEvent(manager: ConnectionManager, event: CascadeEventV2, connection: VpnStateHolder?, type: VpnErrorType?, mask: Int) {
            // Tests the 4 bit: a mask of 12 (8+4) or 4 nulls the type, while 8 or 0 passes it
            // through.
            manager.trackCascade(event, connection, if ((mask and 4) != 0) null else type, null)
        }
    }
}
