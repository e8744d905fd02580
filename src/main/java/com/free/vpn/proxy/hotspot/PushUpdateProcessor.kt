/*
 * Walks a list of push message updates and acts on each one by the ordinal of its update type.
 * Ordinals 0, 1 and 3 schedule a notification for an eligible message that has no worker yet.
 * Ordinal 2 only syncs the message, and other ordinals are ignored. Scheduling stores the work
 * request id on the entity, logs a PushScheduled metric, and then syncs the entity in the
 * repository's scope.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.push.PushMessageUpdateDTO
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import kotlinx.coroutines.launch

class PushUpdateProcessor(
    private val updates: List<PushMessageUpdateDTO>,
    private val repository: PushMessageEligibilityChecker
) {

    fun process() {
        for (update in updates) {
            when (update.updateType.ordinal) {
                1, 0, 3 -> {
                    // Null or ineligible entities are skipped, and no sync happens for them.
                    if (update.entity == null || !repository.isPushMessageEligible(update.entity)) {
                        continue
                    }

                    val id = update.id
                    val entityWrapper = update.entity

                    val workerId = entityWrapper.scheduledWorkerId
                    // A null or blank worker id means nothing has been scheduled yet. An existing
                    // id prevents a second schedule, and the update then causes no sync.
                    val shouldSchedule = workerId.isNullOrBlank()

                    if (shouldSchedule) {
                        val workRequestId = PushNotificationScheduler.enqueuePushNotification(
                            repository.context,
                            id,
                            false
                        )

                        // Set before the sync is launched, so the synced entity carries the worker
                        // id.
                        entityWrapper.scheduledWorkerId = workRequestId.toString()

                        // Uses the update id when the item has no id; a missing action or type
                        // becomes an empty string.
                        val pushId = entityWrapper.item.id ?: id
                        val actionKey =
                            entityWrapper.item.action?.key.orEmpty()
                        val notificationType =
                            entityWrapper.item.type?.type.orEmpty()

                        MetricManager.trackPushNotificationEvent(
                            pushId,
                            "PushScheduled",
                            actionKey,
                            notificationType
                        )

                        repository.scope.launch { repository.syncPushMessages(id, entityWrapper) }
                    }
                }

                // Syncs without an eligibility check, passing update.entity as it is, even when it
                // is null.
                2 -> repository.scope.launch {
                    repository.syncPushMessages(update.id, update.entity)
                }

                else -> {}
            }
        }
    }
}
