/*
 * Collects analytics events, adds device, install and referrer parameters to each, and uploads it
 * right away. Failed uploads are stored in a Room table and sent later in batches. enrichAndSave
 * builds the parameter map and passes the event to saveEvent. saveEvent encodes the map into a
 * body and calls sendToProject; on failure it inserts the event and schedules UploadWorker.
 * sendCachedEvents reads the stored rows, groups them into packs of at most 50 per type, marks and
 * sends each pack, deletes its rows, and reports whether any rows remain. sendToProject moves
 * through the apis list on each failure, using a shared AtomicInteger as the index.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.os.Build
import android.util.Pair
import androidx.room.Room
import com.google.gson.Gson
import com.ig.analytics.sdk.UploadWorker
import com.ig.analytics.sdk.model.FirstStartEvent
import com.ig.analytics.sdk.model.MEvent
import com.ig.analytics.sdk.repository.MetricDatabase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Building an instance opens the database and computes commonParams. If isFirstSession is true, it
 * also queues a FirstStartEvent for upload.
 */
class MetricEventSender(
    val context: Context,
    val apis: List<EventApi>,
    var isFirstSession: Boolean,
    bool: Boolean
) {

    /**
     * The name is "tracker" plus the package name, so each app gets its own file.
     * allowMainThreadQueries lets the synchronous DAO calls below run on any thread.
     * fallbackToDestructiveMigration drops the stored events when the schema version changes.
     */
    var database: MetricDatabase = Room.databaseBuilder(
        context, MetricDatabase::class.java, "tracker" + context.packageName
    ).fallbackToDestructiveMigration().allowMainThreadQueries().build()

    /**
     * Holds every subscription that saveEvent creates.
     */
    val disposables = CompositeDisposable()

    // Считаем общие параметры ОДИН РАЗ при инициализации
    val commonParams = hashMapOf(
        "package_name" to context.packageName,
        "device_id" to context.getAndroidId(),
        "screen_size" to "${context.getScreenWidth()}x${context.getScreenHeight()}",
        "app_name" to context.getAppName(),
        "is_first_session" to isFirstSession.toString(),
        "install_time_passed" to context.getDaysSinceInstall().toString(),

        "time_zone" to (getTimeZoneName() ?: ""),
        "locale" to Locale.getDefault().language,
        "version" to (context.getVersionName() ?: ""),
        "manufacturer" to Build.MANUFACTURER,
        "device_model" to Build.MODEL,
        "android_ver" to Build.VERSION.RELEASE,
        "dayOfInstall" to (formatInstallDate(context) ?: ""),
        "timeOfInstall" to (formatInstallTime(context) ?: ""),
        "vpn_connected" to context.isVpnConnected().toString(),
        "FirstActivityDate" to context.getFirstActivityDate(),
        "ts" to getUnixTimeSeconds().toString(),
        "connection_type" to context.getNetworkType(),
        "battery_percent" to context.getBatteryLevel().toString(),
        "screen_state" to context.getDisplayState(),
        "install_version" to getInstallVersion(context),
        "isPowerSaveMode" to context.isPowerSaveMode2().toString(),
        "isDeviceIdleMode" to context.isDeviceIdle().toString(),
        "isBackgroundRestricted" to context.getBackgroundRestriction(),
        "keyguard_status" to context.getKeyguardState(),
    )

    /**
     * Property initializers run in declaration order, so database and commonParams already exist
     * before this block enriches the first event.
     */
    init {
        // Инициализируем первый старт
        if (isFirstSession) {
            enrichAndSave(FirstStartEvent(System.currentTimeMillis()))
        }
        // Runs on every construction, not only the first session, so cached events get a send
        // attempt.
        UploadWorker.scheduleWork(context)
    }

    // Общий метод для обогащения и сохранения
    fun enrichAndSave(event: MEvent) {
        Logger9.log(event.logString)
        // createParams is called first and commonParams are added after it. A key that appears in
        // both therefore takes the common value.
        val params = event.createParams()
        params.putAll(commonParams)  // ← Добавляем все общие параметры
        // Overwrites the "ts" value taken from commonParams, which was frozen when the sender was
        // constructed, with the current second.
        params["ts"] = getUnixTimeSeconds().toString()
        
        // Дополнительные параметры, которые меняются со временем
        params["referrer"] = context.getSharedPreferences("metric", MODE_PRIVATE)
            .getString("referrer_string", "")
        // Set to "true" when the referrer is missing or blank, and to "false" otherwise.
        params["is_organic"] = context.getSharedPreferences("metric", MODE_PRIVATE)
            .getString("referrer_string", "").isNullOrBlank().toString()
        params["user_cohort"] = context.getSharedPreferences("metric", MODE_PRIVATE)
            .getString("cohort", "")
            
        // Время события
        val currentDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            .format(Date(event.date))
        // event.date is in milliseconds and is formatted in the device's default time zone. For
        // example, 0 becomes the epoch shown as local wall-clock time.
        params["at"] = currentDate
        
        event.params = params
        saveEvent(event)
    }

    /**
     * The method encrypts the event and sends it; if sending fails, the event is saved to the database
     *
     * @param event to sending
     */
    fun saveEvent(event: MEvent) {
        // On success the stream emits the HTTP code, 200 or 204. On any error the event is
        // inserted into the database and 0 is emitted instead. Only a 0 makes scheduleOnZero
        // schedule the upload worker.
        Single.just(event)
            .map { encodeEventParams(this, it) }
            .map { unwrapEventPack(this, it) }
            .flatMap { sendToProject(it.first, it.second) }
            .doOnSuccess { logEventSent(event, it) }
            .doOnError { logSendFailure(event, it) }
            .onErrorResumeNext { insertEvent(event).toSingleDefault(0) }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { scheduleOnZero(this, it) }
            ) { printErrorStack(it) }.also { disposables.add(it) }
    }

    /**
     * The method loads events from database and sends them to server
     *
     * @return 1 if no events are left in the database, 2 if some are left, 0 if the session failed
     */
    fun sendCachedEvents(): Single<Int> {
        // Returns 0 if any step fails, including the load, the pack sends or the count. Because of
        // this the returned Single itself never errors.
        return loadEvents()
            .doOnSuccess { logLoadedEvents(it) }
            .map { groupEventsByType(it) }
            .doOnSuccess { logPacks(it) }
            .flatMap { sendPacks(this, it) }
            .flatMap { countEvents(this, it) }
            .map { evaluateRemaining(it) }
            .doOnSuccess { logSessionCompleted(it) }
            .doOnError { printErrorStack(it) }
            .onErrorResumeNext {
                Logger9.log("Sending session failed! Retry...")
                Single.just(0)
            }
            .observeOn(Schedulers.io())
    }

    fun loadEvents(): Single<List<MEvent>> {
        // The DAO returns the stored rows, which are converted to MEvent with their params parsed
        // from JSON.
        return database.metricDao().events
            .map { toEvents(it) }
    }

    fun insertEvent(event: MEvent): Completable {
        // Deferred as a Completable, so the insert runs only when the Completable is subscribed,
        // in saveEvent's error branch.
        return Completable.fromAction { insertEventRecord(this, event) }
    }

    fun sendToProject(project: Int, body: String): Single<Int> {
        Logger9.log("Sending to project: $project")
        // A new counter for each call, starting at 0, so every send begins with apis[0].
        val tryCount = AtomicInteger(0)
        // Deferred so that every retry picks the API for the current try
        return Single.defer { sendToServer(this, tryCount, project, body) }
            .compose<Int> { sendWithRetry(tryCount, this, it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The three DAO updates below are wrapped lazily. They run on whichever thread subscribes.
     */
    fun setErrorEvents(ids: List<Int>): Completable {
        return Completable.fromAction { database.metricDao().setErrorEvent(ids) }
    }

    fun markSending(ids: List<Int>): Completable {
        return Completable.fromAction { database.metricDao().setSendingEvents(ids) }
    }

    fun deleteByIds(ids: List<Int>): Completable {
        return Completable.fromAction { database.metricDao().delete(ids) }
    }

    companion object {

        /**
         * insertEventRecord always writes params as a string-to-string map, so the values come
         * back as strings. The unchecked cast relies on that.
         */
        @Suppress("UNCHECKED_CAST")
        private fun toEvents(entityList: List<EventEntity>): List<MEvent> {
            return entityList.map {
                MEvent(it.id, it.type, it.project, it.date.toLong(), it.status)
                    .also { m -> m.params = Gson().fromJson(it.params, HashMap::class.java) as Map<String, String> }
            }
        }

        /**
         * Suppose apis.size is 3. A failure on apis[0] makes the count 1, which is less than 3, so
         * it retries with apis[1]. Another failure makes it 2 and retries with apis[2]. A third
         * failure makes it 3, so the counter is reset to 0 and the original error is passed on.
         * That gives apis.size attempts in total.
         */
        private fun sendWithRetry(tryCount: AtomicInteger, sender: MetricEventSender, source: Single<Int>): Single<Int> {
            // Every failure switches to the next API until all of them were tried
            return source
                .doOnSuccess { resetTryCounter(tryCount, it) }
                .retryWhen { errors: Flowable<Throwable> ->
                    errors.flatMap { throwable ->
                        if (tryCount.incrementAndGet() < sender.apis.size) {
                            Flowable.just(1)
                        } else {
                            tryCount.lazySet(0)
                            Flowable.error<Int> { identityThrowable(throwable) }
                        }
                    }
                }
        }

        private fun sendToServer(sender: MetricEventSender, tryCount: AtomicInteger, project: Int, body: String): Single<Int> {
            // The counter is read each time the deferred Single is subscribed, which selects the
            // API for the current attempt.
            return sender.apis[tryCount.get()]
                .sendPack(project, body)
                .map { it.code() }
                .flatMap { checkHttpStatus(it) }
        }

        /**
         * Only 200 and 204 count as success. Every other code, including other 2xx codes, becomes
         * an error, which triggers a retry with the next API.
         */
        private fun checkHttpStatus(byte: Int): Single<Int> {
            val status = byte
            return when (status) {
                HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT -> {
                    Single.just(status)
                }
                else -> {
                    Single.error(Exception("Upload Failed!"))
                }
            }
        }

        private fun resetTryCounter(tryCount: AtomicInteger, integer: Int) {
            // Resetting after a success means a later retry cycle on this counter starts again
            // from apis[0].
            tryCount.lazySet(0)
        }

        private fun insertEventRecord(sender: MetricEventSender, event: MEvent) {
            val eventDao = sender.database.metricDao()

            // Adds the event's query to the stored params without overwriting a query key that is
            // already there. This changes event.params in place.
            if (!event.params.containsKey("query")) {
                event.params["query"] = event.query
            }

            val eventEntity = EventEntity(
                event.type,
                event.eventID,
                Gson().toJson(event.params),
                event.date,
                event.project,
                false
            )
            eventDao.insert(eventEntity)
        }

        private fun logEventSent(event: MEvent, integer: Int) {
            Logger9.log("Event is successfully send to server: " + event.type)
        }

        private fun logSendFailure(event: MEvent, throwable: Throwable) {
            throwable.printStackTrace()
            Logger9.log("Sending Failed: " + event.type)
            Logger9.log("Event: " + event.type + " saved to Database!")
        }

        private fun printErrorStack(obj: Throwable) {
            obj.printStackTrace()
        }

        private fun identityThrowable(throwable: Throwable): Throwable {
            return throwable
        }

        private fun logPackError(eventPack: EventPack) {
            Logger9.log("Event pack is marked as ERROR: " + eventPack.id)
        }

        private fun logSessionCompleted(integer: Int) {
            Logger9.log("Sending session completed!")
        }

        private fun logLoadedEvents(events: List<MEvent>) {
            Logger9.log(if (events.isEmpty()) "No Events available for sending" else "Event packs loaded from Database")
        }

        /**
         * Turns the remaining row count into the result that sendCachedEvents promises: 1 for none
         * left, 2 otherwise.
         */
        private fun evaluateRemaining(size: Int): Int {
            Logger9.log("Events left to send: $size")
            return if (size == 0) 1 else 2
        }

        private fun scheduleOnZero(sender: MetricEventSender, integer: Int) {
            // 0 is the value saveEvent emits after it falls back to inserting the event. 200 and
            // 204 are left alone.
            if (integer == 0) {
                Logger9.log("Scheduled cached events sending")
                UploadWorker.scheduleWork(sender.context)
            }
        }

        private fun logSendFailure(eventPack: EventPack, throwable: Throwable) {
            Logger9.log("Sending Failed: " + eventPack.id)
            Logger9.log(throwable.message)
        }

        private fun logInsertFailure(eventPack: EventPack, throwable: Throwable) {
            Logger9.log("marking as SENDING FAILED: " + eventPack.events)
            throwable.printStackTrace()
        }

        private fun logPackEncrypted(pack: EventPack) {
            Logger9.log("Event pack is encrypted before send: " + pack.events.size)
        }

        private fun logPackSending(eventPack: EventPack) {
            Logger9.log("Event pack is marked as SENDING: " + eventPack.events.size)
        }

        private fun logPackSent(eventPack: EventPack, integer: Int) {
            Logger9.log("Event pack is succesfully send to server: " + eventPack.id)
        }

        private fun logPackDeleted(eventPack: EventPack) {
            Logger9.log("Event pack is marked as DELETED From Database: " + eventPack.events.size)
        }

        private fun logDeleteFailure(eventPack: EventPack, throwable: Throwable) {
            Logger9.log("DELETING FAILED: " + eventPack.id)
        }

        /**
         * flatMap does not wait for one pack's send to finish before starting the next. Because
         * sendToProject subscribes on the io scheduler, packs can be sent concurrently and finish
         * in any order. toList waits for all of them.
         */
        private fun sendPacks(sender: MetricEventSender, packs: List<EventPack>): Single<MutableList<EventPack>> {
            return Observable.fromIterable(packs)
                .doOnError { printErrorStack(it) }
                .flatMap { eventPack -> markPackSending(sender, eventPack) }
                .doOnNext { logPackEncrypted(it) }
                .flatMap { eventPack -> sendPack(sender, eventPack) }
                .flatMap { eventPack -> processPack(sender, eventPack) }
                .toList()
        }

        private fun sendPack(sender: MetricEventSender, eventPack: EventPack): Observable<EventPack> {
            // Each pack gets its own retry cycle across all APIs.
            return sender.sendToProject(eventPack.project, eventPack.body)
                .doOnSuccess { integer -> logPackSent(eventPack, integer) }
                .doOnError { throwable -> logSendFailure(eventPack, throwable) }
                .onErrorResumeNext {
                    // After every API has failed, the pack's rows are marked as errors and 400
                    // stands in for the result. The stream continues, so the other packs are still
                    // processed.
                    sender.setErrorEvents(eventPack.events)
                        .doOnComplete { logPackError(eventPack) }
                        .toSingleDefault(400)
                }
                .map { eventPack }
                .toObservable()
        }

        private fun countEvents(sender: MetricEventSender, list: List<EventPack>): Single<Int> {
            // The list argument is ignored. The result is the DAO's count of rows still stored
            // after the packs were processed.
            return sender.database.metricDao().count
        }

        private fun markPackSending(sender: MetricEventSender, eventPack: EventPack): Observable<EventPack> {
            // Turns the Completable into an Observable that emits the pack, so the flatMap chain
            // can continue with it.
            return sender.markSending(eventPack.events)
                .doOnError { throwable -> logInsertFailure(eventPack, throwable) }
                .doOnComplete { logPackSending(eventPack) }
                .toSingleDefault(eventPack)
                .toObservable()
        }

        private fun processPack(sender: MetricEventSender, eventPack: EventPack): Observable<EventPack> {
            // Deletes the rows by the ids listed in eventPack.events, then emits the same pack.
            return sender.deleteByIds(eventPack.events)
                .doOnComplete { logPackDeleted(eventPack) }
                .doOnError { throwable -> logDeleteFailure(eventPack, throwable) }
                .toSingleDefault(eventPack)
                .toObservable()
        }

        private fun groupEventsByType(events: List<MEvent>): List<EventPack> {
            val packs = arrayListOf<EventPack>()
            // LinkedHashMap keeps the types in the order they are first seen, so the packs follow
            // that order.
            val eventsByType = LinkedHashMap<String, ArrayList<MEvent>>()
            for (event in events) {
                val key = event.type
                var list: ArrayList<MEvent>? = eventsByType[key]
                if (list == null) {
                    list = arrayListOf()
                    eventsByType[key] = list
                }
                list.add(event)
            }
            for (entry in eventsByType) {
                val size = entry.value.size
                // This is min(size, 50). Each list holds at least one event, so chunked never gets
                // 0. For example, 120 events of one type give chunks of 50, 50 and 20.
                val chunkSize = if (size <= 50) size else 50
                val chunks = entry.value.chunked(chunkSize)
                for (chunk in chunks) assemblePack(entry, chunk).also { packs.add(it) }
            }
            return packs
        }

        private fun encodeEventParams(sender: MetricEventSender, event: MEvent): Pair<Int, String> {
            // Puts the event type into the body alongside the other parameters.
            event.params["type"] = event.type
            val builder = StringBuilder()
            if (event.params.isNotEmpty()) {
                if (builder.isNotEmpty()) {
                    builder.append('\n')
                }
                appendParams(event.params, builder)
            }
            // Returns the project id together with the serialized text, as first and second, which
            // is the shape that unwrapEventPack and sendToProject expect.
            return Pair(event.project, builder.toString())
        }

        private fun unwrapEventPack(sender: MetricEventSender, eventPack: Pair<Int, String>): Pair<Int, String> {
            val oldBody = eventPack.second
            // The project id passes through unchanged. A null result from decrypted() becomes an
            // empty body.
            return Pair(eventPack.first, oldBody.decrypted() ?: "")
        }

        private fun logPacks(eventPack: List<EventPack>) {
            for (eventPack1 in eventPack) {
                Logger9.log("Pack: " + eventPack1.id + ", Size: " + eventPack1.events.size + ", Size: " + eventPack1.events.size)
            }
        }
    }
}
