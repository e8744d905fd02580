package com.free.vpn.proxy.hotspot

import kotlin.sequences.Sequence

/**
 * Creates a sequence from a given [iterator].
 *
 * The sequence can be iterated only once.
 */
public fun <T> iteratorToSequence(iterator: Iterator<T>): Sequence<T> {
    return constrainOnce(ReaderSource(iterator, 4))
}

/**
 * Wraps [sequence] so that it can be iterated only once, unless it is already wrapped.
 */
public fun <T> constrainOnce(sequence: Sequence<T>): Sequence<T> {
    // An already constrained sequence is returned as is, so repeated calls never stack wrappers.
    return if (sequence is ConstrainedSequence) sequence else ConstrainedSequence(sequence)
}

public fun <T> emptySequence(): Sequence<T> = EmptySequence

public fun <T> toIterable(sequence: Sequence<T>): SequenceIterable<T> {
    val iterable: SequenceIterable<T>
    val iteratorSupplier = IteratorSupplier.instance

    // A SliceSequence is unpacked so the iterable uses its inner sequence and transformer.
    // Anything else gets the identity transform.
    if (sequence is SliceSequence<*>) {
        val sliceSequence = (sequence as SliceSequence<T>)
        val sequence2 = sliceSequence.sequence
        val transform = sliceSequence.transformer
        iterable = SequenceIterable(sequence2, transform, iteratorSupplier)
    } else {
        val identityTransform = IdentityTransform.instance
        iterable = SequenceIterable(sequence, identityTransform, iteratorSupplier)
    }
    return iterable
}

/**
 * A null seed gives the empty sequence, and nextFunction is never called.
 */
public fun <T : Any> generateSequenceWithSeed(seed: T?, nextFunction: (T) -> T?): Sequence<T> =
    if (seed == null) EmptySequence else LazySequenceSource(ConstantLambda(seed), nextFunction)

/**
 * Returns a sequence, iterable only once, whose values are produced by [nextFunction].
 */
public fun <T : Any> generateSequence(nextFunction: () -> T?): Sequence<T> =
    constrainOnce(LazySequenceSource(nextFunction, LambdaAdapter(nextFunction)))

/**
 * No elements returns the shared EmptySequence instead of wrapping the array.
 */
public fun <T> sequenceOf(vararg elements: T): Sequence<T> =
    if (elements.isEmpty()) EmptySequence else ArrayUtils2.asSequence(elements)
