package com.free.vpn.proxy.hotspot

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.free.vpn.proxy.hotspot.data.model.gpt.GptChatState.BlurData
import java.io.ByteArrayInputStream
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlinx.coroutines.CancellableContinuation

/**
 * kind selects the action, and target, argument and extra are cast per kind, so a mismatched kind
 * throws ClassCastException.
 */
public final class MultiActionLambda(
    private val target: Any?,
    private val argument: Any?,
    private val extra: Any?,
    private val kind: Int,
) : Function0<Any?> {
    public override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // Kinds 0 and 2 both go through runAction, which treats every kind other than 0 as
                // the continuation branch.
                this.runAction()
                return Unit
            }
            1 -> {
                val navController = (this.target as Fragment).findNavController()
                val navDirections = this.argument as NavDirections
                // With a null builder, navigate gets null NavOptions.
                val builder = this.extra as (NavOptionsBuilder.() -> Unit)?
                val navOptions = builder?.let { navOptions(it) }
                navController.navigate(navDirections, navOptions)
                return Unit
            }
            2 -> {
                this.runAction()
                return Unit
            }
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
        }
    }

    fun runAction() {
        when (this.kind) {
            0 -> {
                (this.target as Function2<ChatGptOption, BlurData, Unit>).invoke(
                    this.argument as ChatGptOption,
                    this.extra as BlurData,
                )
            }
            else -> {
                // Order: resume the continuation, run the tag's function if present, then dismiss
                // balloons only when the state is disabled.
                Result.Companion.success(Unit).let { result ->
                    (this.target as CancellableContinuation<Unit>).also {
                        // This must run at most once, because resuming an already resumed
                        // continuation throws.
                        it.resumeWith(result)
                    }
                }
                val tag = this.argument as Tag2?
                if (tag != null) {
                    (tag as FunctionTag).function.invoke()
                }
                val state = this.extra as BalloonState
                if (!state.enabled) {
                    for (item in state.balloons) {
                        (item as DeferredBalloon).balloon.dismiss()
                    }
                }
            }
        }
    }
}
