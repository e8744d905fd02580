package com.free.vpn.proxy.hotspot

/**
 * A screen's own tutorial step for MainVM.pushAction: the step, the accented view, the bubble's
 * skip/next actions, what a tap on the accent or on the bubble does, and the next button's tint.
 */
data class TutorialPopUpState(
    val step: TutorialStep,
    val info: AccentInfo,
    val skipAction: (() -> Unit)? = null,
    val nextAction: (() -> Unit)? = null,
    val accentAction: (() -> Unit)? = nextAction,
    val bubbleAction: (() -> Unit)? = null,
    val mainActionColor: Int = R.color.primary_teal,
) : MainAction
