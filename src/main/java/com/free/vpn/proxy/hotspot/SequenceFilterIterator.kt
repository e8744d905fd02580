package com.free.vpn.proxy.hotspot

import java.util.NoSuchElementException

/**
 * Iterator over either a `FilteringSequence`, yielding the elements whose predicate result
 * equals its `sendWhen` flag, or a `LazySequenceSource`, yielding elements while its
 * predicate holds and stopping at the first element that fails it.
 */
@Suppress("UNCHECKED_CAST")
class SequenceFilterIterator private constructor(
  val sequence: FilteringSequence?,
  val source: LazySequenceSource?,
) : Iterator<Any?> {

  private val iterator: Iterator<Any?> =
    if (sequence != null) sequence.sequence.iterator() else (source!!.sequence as Sequence<Any?>).iterator()
  private var nextItem: Any? = null
  /**
   * -1 means unknown, 1 means nextItem holds a pending element, and 0 means exhausted.
   */
  private var state = -1

  constructor(sequence: FilteringSequence) : this(sequence, null)

  constructor(source: LazySequenceSource) : this(null, source)

  private fun computeNext() {
    if (sequence != null) {
      while (iterator.hasNext()) {
        val element = iterator.next()
        if (sequence.predicate(element) == sequence.sendWhen) {
          nextItem = element
          state = 1
          return
        }
      }
      state = 0
      return
    }
    // For a LazySequenceSource, the first failing element ends iteration; it is consumed and later
    // elements are never examined.
    if (iterator.hasNext()) {
      val item = iterator.next()
      val matches = (source!!.predicate as (Any?) -> Boolean)(item)

      if (matches) {
        state = 1
        nextItem = item
        return
      }
    }
    state = 0
  }

  override fun hasNext(): Boolean {
    if (state == -1) {
      computeNext()
    }
    return state == 1
  }

  override fun next(): Any? {
    if (state == -1) {
      computeNext()
    }
    if (state == 0) {
      throw NoSuchElementException()
    }
    val currentResult = nextItem
    // Clearing nextItem drops the reference, and setting state to -1 makes the next call fetch
    // again.
    nextItem = null
    state = -1
    return currentResult
  }
}
