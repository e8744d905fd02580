package com.free.vpn.proxy.hotspot

import java.util.concurrent.atomic.AtomicReference

/** A collection of unused segments. */
object SegmentPool {
  /** The maximum number of bytes to pool. */
  const val MAX_SIZE = 64 * 1024

  /** A sentinel segment to indicate that the linked list is currently being modified. */
  val LOCK = Segment(ByteArray(0), pos = 0, limit = 0, shared = false, owner = false)

  /** Pool of unused segments, one linked list per hash bucket. */
  val pool: Array<AtomicReference<Segment?>>

  /** The number of hash buckets. */
  val HASH_BUCKET_COUNT: Int

  init {
    // Rounds down to a power of two so the thread-id mask below stays in range: 4 processors give
    // 7 and then 4 buckets, 1 processor gives 1.
    HASH_BUCKET_COUNT = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)
    pool = Array(HASH_BUCKET_COUNT) { AtomicReference() }
  }

  fun take(): Segment {
    val firstRef = firstRef()
    val first = firstRef.getAndSet(LOCK)
    // Under contention a fresh segment is returned instead of waiting for the lock.
    if (first === LOCK) return Segment() // We didn't acquire the lock. Don't take a pooled segment.
    if (first == null) {
      // We acquired the lock but the stack was empty. Nothing to do.
      firstRef.set(null)
      return Segment()
    }

    // We acquired the lock and the stack was not empty. Pop the first element and return it.
    firstRef.set(first.next)
    // Detaches the segment and clears limit, which in the pool held the running total.
    first.next = null
    first.limit = 0
    return first
  }

  fun recycle(segment: Segment) {
    require(segment.next == null && segment.prev == null) { "Failed requirement." }
    if (segment.shared) return // This segment cannot be recycled.

    val firstRef = firstRef()
    val first = firstRef.getAndSet(LOCK)
    if (first === LOCK) return // Another caller is currently updating the pool.
    // The head's limit records the pool's total bytes, so 8 segments of 8192 reach MAX_SIZE.
    val firstLimit = first?.limit ?: 0
    if (firstLimit >= MAX_SIZE) { // Pool is full.
      firstRef.set(first)
      return
    }

    segment.next = first
    segment.pos = 0
    // Adds this segment's 8192 bytes to the running total stored on the new head.
    segment.limit = firstLimit + 8192
    firstRef.set(segment)
  }

  /**
   * Returns the atomic reference that guards the head of the linked list with the specified current
   * thread's hash. It is an error to modify the head without locking it by swapping it with the
   * [LOCK] sentinel.
   */
  private fun firstRef(): AtomicReference<Segment?> {
    // Get a value in [0..HASH_BUCKET_COUNT) based on the current thread.
    val hashBucket = (Thread.currentThread().id and (HASH_BUCKET_COUNT - 1).toLong()).toInt()
    return pool[hashBucket]
  }
}
