/*
 * Merge function that keeps the first value and ignores the second; a first argument that is not a
 * Method throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.reflect.Method;
import java.util.function.BinaryOperator;

public final class MethodMergeFunction implements BinaryOperator {
    @Override // java.util.function.BiFunction
    public final Object apply(Object first, Object second) {
        return (Method) first;
    }
}
