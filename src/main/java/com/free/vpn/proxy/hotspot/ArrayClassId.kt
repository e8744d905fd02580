/*
 * Pairs a class id with an array depth; toString wraps the id once per dimension, so depth 2 gives
 * kotlin/Array<kotlin/Array<id>> and depth 0 the bare id.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.name.ClassId

data class ArrayClassId(val classId: ClassId, val arrayDimensions: Int) {
  override fun toString(): String = buildString {
    repeat(arrayDimensions) {
      this.append("kotlin/Array<")
    }
    this.append(classId)
    repeat(arrayDimensions) {
      this.append(">")
    }
  }
}
