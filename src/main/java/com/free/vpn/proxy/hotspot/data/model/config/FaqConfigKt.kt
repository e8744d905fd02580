/*
 * Converts FAQ config records into app models, dropping any item or option whose required fields
 * are absent; an item's options are converted on their own through OptionResponse.asModel.
 */
@file:JvmName("FaqConfigKt")

package com.free.vpn.proxy.hotspot.data.model.config

import com.free.vpn.proxy.hotspot.FaqModel
import com.free.vpn.proxy.hotspot.FaqOptionModel
import com.free.vpn.proxy.hotspot.FaqOptionType
import com.free.vpn.proxy.hotspot.LocalizedText

/**
 * Each "?: return null" exits the whole function, so a missing id, question, answer or either cn
 * text drops the item, while an invalid option only becomes a null option.
 */
fun FaqConfigItem.asModel(): FaqModel? {
    return FaqModel(
        id = id ?: return null,
        question = LocalizedText(question ?: return null, questionCn ?: return null),
        answer = LocalizedText(answer ?: return null, answerCn ?: return null),
        mainOption = mainOption?.asModel(),
        secondaryOption = secondaryOption?.asModel()
    )
}

/**
 * The type must exactly equal the value of some FaqOptionType entry, so an unrecognised type
 * string yields null; a missing data value falls back through orEmpty instead of rejecting the
 * option.
 */
fun OptionResponse.asModel(): FaqOptionModel? {
    return FaqOptionModel(
        title = title ?: return null,
        titleCn = titleCn ?: return null,
        type = type?.let { type -> FaqOptionType.entries.firstOrNull { type == it.value } } ?: return null,
        data = data.orEmpty()
    )
}
