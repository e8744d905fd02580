package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionBase

/** A [kotlin.Function] with a [vararg] argument. */
public interface VarargFunction : Function<Any?>, FunctionBase<Any?> {
  /**
   * The arity is not fixed; every argument arrives packed into the single array.
   */
  public operator fun invoke(vararg args: Any?): Any?
}
