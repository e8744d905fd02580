package com.free.vpn.proxy.hotspot

/**
 * accentAction defaults to nextAction, so the accent tap advances unless given separately.
 */
data class StandaloneTutorialPopUp(
    private val step: TutorialStep,
    private val info: AccentInfo,
    private val mainActionColor: Int = R.color.wf,
    private val skipAction: (() -> Unit)? = null,
    private val nextAction: (() -> Unit)? = null,
    private val accentAction: (() -> Unit)? = nextAction,
    private val bubbleAction: CountryServersAction? = null,
) : MainAction
