/*
 * Describes a text font by size, family and style, and resolves the family and style strings to a
 * font resource through two enum lookups. The weight property maps the style case-insensitively,
 * with null or unknown styles becoming Regular. getFontResId picks a family the same way and then
 * selects a resource by the ordinals of both enums. Equality and hashing cover the same three
 * fields.
 */
package com.free.vpn.proxy.hotspot

data class FontSpec(
    val textSize: Int?,
    val family: String?,
    val style: String?
) {

    val weight: FontWeight
        get() = when (style?.lowercase()) {
            "light" -> FontWeight.Light
            "regular" -> FontWeight.Regular
            "medium" -> FontWeight.Medium
            "bold" -> FontWeight.Bold
            "semibold", "semi_bold" -> FontWeight.SemiBold
            "black", "heavy" -> FontWeight.Black
            else -> FontWeight.Regular
        }

    // Font resource ids, chosen by family and weight ordinals
    fun getFontResId(): Int {
        // Null or unrecognised families fall back to Roboto, matched case-insensitively like the
        // style.
        val fontFamily = when (family?.lowercase()) {
            "sf_ui_display", "sf_ui" -> FontFamily.SfUIDisplay
            "sf_ui_pro_text", "sf_ui_pro" -> FontFamily.SfUIProText
            else -> FontFamily.Roboto
        }
        // Branches match enum ordinals rather than constants, so reordering the FontFamily or
        // FontWeight constants changes which resource is returned without any compile error.
        return when (fontFamily.ordinal) {
            0 -> when (weight.ordinal) {
                0 -> R.font.roboto_light
                1 -> R.font.roboto_regular
                2 -> R.font.roboto_medium
                3 -> R.font.roboto_bold
                // In the Roboto branch ordinal 4 returns the regular file, while the other
                // families return a semibold file for it.
                4 -> R.font.roboto_regular
                5 -> R.font.roboto_black
                else -> throw NoWhenBranchMatchedException()
            }
            1 -> when (weight.ordinal) {
                0 -> R.font.sf_ui_display_light
                1 -> R.font.sf_ui_display_regular
                2 -> R.font.sf_ui_display_medium
                3 -> R.font.sf_ui_display_bold
                4 -> R.font.sf_ui_display_semibold
                5 -> R.font.sf_ui_display_black
                else -> throw NoWhenBranchMatchedException()
            }
            2 -> when (weight.ordinal) {
                0 -> R.font.sf_ui_pro_text_light
                1 -> R.font.sf_ui_pro_text_regular
                2 -> R.font.sf_ui_pro_text_medium
                3 -> R.font.sf_ui_pro_text_bold
                4 -> R.font.sf_ui_pro_text_semibold
                5 -> R.font.sf_ui_pro_text_black
                else -> throw NoWhenBranchMatchedException()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Combines family, style and textSize with multiplier 31, counting null as 0; for example, all
     * three null hash to 0.
     */
    override fun hashCode(): Int {
        var result = family?.hashCode() ?: 0
        result = result * 31 + (style?.hashCode() ?: 0)
        return result * 31 + (textSize?.hashCode() ?: 0)
    }

    override fun toString(): String = "Font(family=$family, style=$style, textSize=$textSize)"
}
