package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/**
 * What looking a package member class up among the Kotlin binaries gave: a deserialized class, a
 * Kotlin file that is no class (no Java fallback), or nothing (the Java class is tried next).
 */
sealed class LookupResult

class LookupFound(val descriptor: ClassDescriptor) : LookupResult()

object LookupSkipped : LookupResult()

object LookupMissing : LookupResult()
