/*
 * Turns tutorial config into display models; TutorialConfig.asModel runs every item through
 * TutorialItemConfig.asModel and keeps only the non-null pages.
 */
@file:JvmName("TutorialConfigKt")

package com.free.vpn.proxy.hotspot.data.model.config

import com.free.vpn.proxy.hotspot.LocalizedText
import com.free.vpn.proxy.hotspot.PageModel
import com.free.vpn.proxy.hotspot.TutorialModel
import com.free.vpn.proxy.hotspot.TutorialStep

fun TutorialConfig.asModel(): TutorialModel =
    TutorialModel(
        finishButtonText = LocalizedText(
            en = this.endActionTitle.orEmpty(),
            cn = this.endActionTitleCn.orEmpty(),
        ),
        steps = (this.items ?: emptyList()).mapNotNull { it.asModel() },
        vipSteps = (this.vipSteps ?: emptyList()).mapNotNull { it.asModel() },
    )

fun TutorialItemConfig.asModel(): PageModel? {
    // Only an explicit false disables an item; a missing enabled flag (null) keeps it.
    if (this.enabled == false) return null

    val id = this.id ?: return null
    // An id that matches no TutorialStep code drops the item; if several match, the first declared
    // wins.
    val step = TutorialStep.values().find { it.code == id } ?: return null
    // An action exists only when its English text does; Chinese text alone gives no action, and
    // missing Chinese becomes empty.
    val mainAction = this.mainAction?.let {
        LocalizedText(
            en = it,
            cn = this.mainActionCn.orEmpty(),
        )
    }
    val secondaryAction = this.secondaryAction?.let {
        LocalizedText(
            en = it,
            cn = this.secondaryActionCn.orEmpty(),
        )
    }

    return PageModel(
        step,
        null,
        mainAction,
        secondaryAction,
        LocalizedText(
            en = this.description.orEmpty(),
            cn = this.descriptionCn.orEmpty(),
        ),
    )
}
