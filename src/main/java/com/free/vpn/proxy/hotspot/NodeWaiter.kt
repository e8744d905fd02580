package com.free.vpn.proxy.hotspot

import java.util.concurrent.TimeUnit

object NodeWaiter {

    /**
     * Ожидает ноду с истёкшим сроком. Возвращает head, если очередь простаивала
     * дольше таймаута простоя, null — если ожидание нужно повторить, иначе извлечённую ноду.
     */

    @Throws(InterruptedException::class)
    fun awaitNextNode(): QueueNode? {
        val empty: QueueNode? = null
        // The head must already be set, or !! throws. The caller must hold the lock that owns the
        // condition, because await requires it.
        val self = QueueNode.head!!
        val nextNode = self.next
        val startedNs = System.nanoTime()

        // После head нет нод — ждём до таймаута простоя
        if (nextNode == null) {
            QueueNode.condition.await(QueueNode.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            // This is rechecked after waking, since a node may have arrived or the wait ended
            // early. Head is returned only on a full idle timeout.
            return if (QueueNode.head!!.next == null &&
                System.nanoTime() - startedNs >= QueueNode.IDLE_TIMEOUT_NANOS
            ) {
                QueueNode.head
            } else {
                empty
            }
        }

        val remainingNs = QueueNode.remainingNanos(nextNode, startedNs)

        // Срок ноды ещё не истёк — ждём
        if (remainingNs > 0L) {
            QueueNode.condition.await(remainingNs, TimeUnit.NANOSECONDS)
            // This returns null even after the wait, so the caller loops and reads the list again.
            return empty
        }

        // Срок истёк — извлекаем ноду из списка
        QueueNode.head!!.next = nextNode.next
        nextNode.next = null
        return nextNode
    }
}
