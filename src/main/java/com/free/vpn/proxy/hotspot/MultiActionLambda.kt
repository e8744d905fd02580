/*
 * Packs several small actions into one no-argument function object whose behaviour is chosen by
 * kind. target, argument and extra hold that action's inputs and are cast to the needed types only
 * at call time. Kind 0 calls a two-argument callback with an option and blur data; kind 1
 * navigates from a fragment; kind 2 resumes a coroutine, runs an optional wrapped function and may
 * dismiss balloons. A wrong pairing of kind and inputs fails only when invoked, with a
 * ClassCastException.
 */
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

public final class MultiActionLambda(
    private val target: Any?,
    private val argument: Any?,
    private val extra: Any?,
    private val kind: Int,
) : Function0<Any?> {
    public override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                this.runAction()
                return Unit
            }
            1 -> {
                // Kind 1 expects target to be a Fragment hosted in a navigation graph;
                // findNavController throws otherwise.
                val navController = (this.target as Fragment).findNavController()
                val navDirections = this.argument as NavDirections
                // A null extra means no NavOptions are built, so navigate is called with null
                // options.
                val builder = this.extra as (NavOptionsBuilder.() -> Unit)?
                val navOptions = builder?.let { navOptions(it) }
                navController.navigate(navDirections, navOptions)
                return Unit
            }
            2 -> {
                this.runAction()
                return Unit
            }
            3 -> throw UnsupportedOperationException("MultiActionLambda case 3 reads kotlin-reflect internals; its code is in MultiActionLambdaLeftOut.kt, left out of the build")
            else -> throw UnsupportedOperationException("MultiActionLambda case else reads kotlin-reflect internals; its code is in MultiActionLambdaLeftOut.kt, left out of the build")
        }
    }

    /**
     * From invoke this is reached only for kinds 0 and 2. Any kind other than 0 takes the else
     * branch.
     */
    fun runAction() {
        when (this.kind) {
            0 -> {
                (this.target as Function2<ChatGptOption, BlurData, Unit>).invoke(
                    this.argument as ChatGptOption,
                    this.extra as BlurData,
                )
            }
            else -> {
                // The continuation is resumed first, so an exception in the later steps does not
                // leave it suspended.
                Result.Companion.success(Unit).let { result ->
                    (this.target as CancellableContinuation<Unit>).also {
                        it.resumeWith(result)
                    }
                }
                // argument is optional. When present it must be a Function0Wrapper, whose function
                // is run.
                val tag = this.argument as Tag2?
                if (tag != null) {
                    (tag as Function0Wrapper).function.invoke()
                }
                val state = this.extra as BalloonState
                // Balloons are dismissed only when the state is disabled, and each item must be a
                // DeferredBalloon. An enabled state leaves them showing.
                if (!state.enabled) {
                    for (item in state.balloons) {
                        (item as DeferredBalloon).balloon.dismiss()
                    }
                }
            }
        }
    }
}
