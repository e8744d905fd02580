package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/**
 * What the package scope's class lookup (CaseDispatchLambda2 case 23) found among the Kotlin
 * classes: a deserialized class, a Kotlin file that is no class (skipped, no Java fallback), or
 * nothing (the Java class is tried next).
 */
sealed class LookupResult

class LookupFound(val descriptor: ClassDescriptor) : LookupResult()

object LookupSkipped : LookupResult()

object LookupMissing : LookupResult()
