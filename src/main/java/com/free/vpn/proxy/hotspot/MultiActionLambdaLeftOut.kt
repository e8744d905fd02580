package com.free.vpn.proxy.hotspot

/*
 * The kotlin-reflect cases of the R8-merged MultiActionLambda that read module-internal members of the real
 * kotlin-reflect (type descriptors, the reflection module's protobuf extension registry), moved here verbatim and
 * left out of the build: no code in the build creates these cases. In MultiActionLambda each of them now throws,
 * naming this file.
 */

// MultiActionLambda: public override fun invoke(): Any?, case 3
            // Finds the Java generic supertype that matches the given Kotlin supertype.
            3 -> {
                val superClassifier =
                    (this.target as KotlinType).typeConstructor().declarationDescriptor()
                if (superClassifier !is HeaderItem) {
                    val kotlinReflectionInternalError =
                        KotlinReflectionInternalError("Supertype not a class: $superClassifier")
                    throw kotlinReflectionInternalError
                }
                val superJavaClass =
                    ReflectionHelper.javaClassOf(superClassifier)
                        ?: throw KotlinReflectionInternalError("Unsupported superclass of ${this.argument as KClassWrapper}: $superClassifier")
                val classHolder = this.extra as JavaClassHolder
                // Java keeps the superclass and interfaces apart, so the generic type is read from
                // the slot that matched, e.g. a match at interfaces[2] gives genericInterfaces[2].
                val genericSuperType =
                    if (classHolder.jClass.superclass == superJavaClass) {
                        classHolder.jClass.genericSuperclass
                    } else {
                        val superInterfaces: Array<java.lang.Class<*>> = classHolder.jClass.interfaces
                        val indexOf = ArrayUtils2.indexOf(superInterfaces, superJavaClass)
                        // -1 means the supertype is neither the direct superclass nor a direct
                        // interface.
                        if (indexOf < 0) {
                            throw KotlinReflectionInternalError("No superclass of ${this.argument as KClassWrapper} in Java reflection for $superClassifier")
                        }
                        classHolder.jClass.genericInterfaces[indexOf]
                    }
                return genericSuperType
            }

// MultiActionLambda: public override fun invoke(): Any?, case else
            else -> {
                // Reads one length-prefixed message from the stream using the container's
                // extension registry.
                val parser = this.target as Marker12
                val parsed =
                    (parser as BaseParser).parseDelimitedFrom(
                        this.argument as ByteArrayInputStream,
                        ((this.extra as ContainerHolder).container.component as ComponentContainer).extensionRegistry,
                    )
                return parsed
            }
