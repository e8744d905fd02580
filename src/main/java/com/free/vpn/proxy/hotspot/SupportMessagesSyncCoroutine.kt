/*
 * Syncs Zendesk support comments into the local database, then publishes the unread count.
 * Requests are fetched first, then each request's comments from the last day are awaited one
 * request at a time. A missing id, a missing provider or a thrown exception yields an empty list,
 * so one bad request does not stop the loop. Comments that have an id become message items and are
 * inserted through the DAO. The unread count is queried and posted to the LiveData only after that
 * insert has finished, so the count includes the new rows.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import zendesk.support.CommentResponse
import zendesk.support.Support

internal suspend inline fun supportMessagesSyncCoroutine(
    zendeskSupportManager: ZendeskSupportManager,
) {
    val requests = zendeskSupportManager.fetchAllRequests()
    val all = ArrayList<CommentResponse>()
    for (request in requests) {
        val requestId = request.id
        // Suspends until the Zendesk callback or one of the fallbacks below resumes the
        // continuation with comments or an empty list.
        all.addAll(suspendCancellableCoroutine<List<CommentResponse>> { continuation ->
            continuation.invokeOnCancellation { }
            try {
                val requested = if (requestId != null) {
                    // Only comments from the last day are fetched
                    val since = Date(
                        System.currentTimeMillis() -
                                TimeUnit.DAYS.toMillis(1)
                    )
                    val callback = SimpleZendeskCallback<List<CommentResponse>>(
                        { comments -> continuation.resume(comments) },
                        { continuation.resume(emptyList()) }
                    )
                    // A null result from this safe-call chain marks that nothing was requested,
                    // which is handled just below.
                    Support.INSTANCE.provider()?.requestProvider()
                        ?.getCommentsSince(requestId, since, true, callback)
                } else {
                    null
                }
                // No request id or no Zendesk provider: nothing to fetch
                if (requested == null) {
                    continuation.resume(emptyList())
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                continuation.resume(emptyList())
            }
        })
    }
    // Comments without an id are dropped, and each kept body is formatted before it is stored.
    val messages = all.mapNotNull { comment ->
        comment.id?.let { commentId ->
            SupportMessageItem(
                commentId,
                AppUtils.formatMessageBody(comment.body)
            )
        }
    }
    // Inserts the messages (callable mode 6)
    val dao = zendeskSupportManager.dao as SubscriptionDaoImpl
    CoroutinesRoom.execute(dao.db, true, DaoCallable(6, dao, messages))

    // Counts the unread messages (callable mode 7)
    val liveData = zendeskSupportManager.liveData
    val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM SupportMessages WHERE read = 0", 0)
    val signal = createCancellationSignal()
    // The count is read outside a transaction, and postValue lets it be published from a
    // background thread.
    liveData.postValue(
        CoroutinesRoom.execute(dao.db, false, signal, DaoCallable(7, dao, query)) as Int?
    )
}
