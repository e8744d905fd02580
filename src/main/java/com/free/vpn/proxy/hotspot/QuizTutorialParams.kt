package com.free.vpn.proxy.hotspot

import android.graphics.PointF

/**
 * One tutorial bubble for TutorialOverlayPresenter: its texts, the accented view, its buttons and
 * tap actions, the side of the accent it sits on, where its tail points, an optional pointer
 * (offsets as fractions of the accent's size) and the View text alignment of its texts.
 */
data class QuizTutorialParams(
    val title: LocalizedText?,
    val description: LocalizedText,
    val accent: AccentInfo,
    val skipButton: ButtonConfig?,
    val nextButton: ButtonConfig?,
    val onTargetClick: (() -> Unit)?,
    val onBubbleClick: (() -> Unit)?,
    val position: PopupAlignment,
    val tailAlignment: ContentAlignment,
    val pointer: PointF?,
    val textAlignment: Int,
)
