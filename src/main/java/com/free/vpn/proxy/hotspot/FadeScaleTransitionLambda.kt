/*
 * Compose AnimatedContent transition in which new content fades in while growing from 80% scale
 * and old content shrinks to 80% while fading out.
 */
package com.free.vpn.proxy.hotspot

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith

@OptIn(ExperimentalAnimationApi::class)
class FadeScaleTransitionLambda() : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(
        scope: AnimatedContentTransitionScope<*>
    ): ContentTransform {
        // togetherWith runs the enter and exit halves at the same time; the result does not depend
        // on the scope, so every call gives an equivalent transform.
        return (fadeIn() + scaleIn(initialScale = 0.8F)) togetherWith (scaleOut(targetScale = 0.8F) + fadeOut())
    }

    companion object {
        @JvmField
        val Default: FadeScaleTransitionLambda = FadeScaleTransitionLambda()
    }
}
