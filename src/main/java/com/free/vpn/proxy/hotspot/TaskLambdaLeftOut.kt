package com.free.vpn.proxy.hotspot

/*
 * The kotlin-reflect cases of the R8-merged TaskLambda that read private or module-internal members of the
 * real kotlin-reflect (the library keeps them private), moved here verbatim and left out of the build: no code
 * in the build creates these cases. In TaskLambda each of them now throws, naming this file.
 */

// TaskLambda: override fun invoke(): Any?, case 23
        23 -> {
          val reflectClass = payload as kotlin.jvm.internal.ClassBasedDeclarationContainer
          JavaClassMapper.map(reflectClass.jClass)
        }

// TaskLambda: override fun invoke(): Any?, case 24
        24 -> ReflectClassData(payload as ReflectClassOwner)

// TaskLambda: override fun invoke(): Any?, case else
        else -> ((payload as ReflectContainer).lookup(LookupKeys.DEFAULT_KEY) as LookupEntry).value
