package com.free.vpn.proxy.hotspot

import java.util.Calendar

/** A sandbox row that opens a date and time picker at [initialDate]. */
class DateItem(
    titleText: UiText,
    descriptionText: UiText?,
    val initialDate: Calendar,
    val onDateSelected: (Calendar) -> Unit,
) : InputItemModel {
    override val title: UiText = titleText
    override val description: UiText? = descriptionText
}
