/*
 * Lists the gift quiz steps in order, from MainPurpose, the default step of the quiz arguments, to
 * QuizFinished. @Keep keeps the enum and its constants from being removed or renamed by code
 * shrinking.
 */
package com.free.vpn.proxy.hotspot.ui.quiz.model

import androidx.annotation.Keep

@Keep
enum class StepId {
    MainPurpose,
    UseFrequency,
    FutureFeatures,
    VipPurchase,
    VipFeatures,
    Recommend,
    VipPrice,
    NegativeAspects,
    VpnAreas,
    KeyFactors,
    QuizFinished
    ;

    /**
     * Each branch returns exactly the constant's declared name.
     */
    override fun toString(): String {
        return when (this) {
            MainPurpose -> "MainPurpose"
            UseFrequency -> "UseFrequency"
            FutureFeatures -> "FutureFeatures"
            VipPurchase -> "VipPurchase"
            VipFeatures -> "VipFeatures"
            Recommend -> "Recommend"
            VipPrice -> "VipPrice"
            NegativeAspects -> "NegativeAspects"
            VpnAreas -> "VpnAreas"
            KeyFactors -> "KeyFactors"
            QuizFinished -> "QuizFinished"
        }
    }
}
