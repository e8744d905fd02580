/*
 * Models one subscription offer for a list row from its product, price, optional discount and
 * locale-aware config texts, and derives display prices, drawables and styled text. formatText
 * puts prices into a config string's placeholders, then turns inline color, font and strikethrough
 * markup into spans. Every displayed price whose two-decimal form ends in 0 is lowered by 0.01.
 * The mutable selected flag, seeded from default, works with isVip, isLifetime and the special
 * offer label to pick the drawables.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.SubscriptionDesc
import com.free.vpn.proxy.hotspot.data.model.config.LabelText
import com.free.vpn.proxy.hotspot.data.model.config.SectionText
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionItem

import java.util.Locale

data class SubscriptionItemVM(
    val productId: String, val productName: String, val price: Float,
    val subscriptionConfId: String, val discountPercent: Float?,
    val isVip: Boolean = false,
    val isLifetime: Boolean = false,
    val preferredProcessingTypes: List<Processing> = emptyList(),
    val locale: Locale,
    val t1: SectionText?,
    val t2: SectionText?,
    val sub1: SectionText?,
    val sub2: SectionText?,
    val tail: SectionText?,
    val section2Bias: Float?,
    val specialOfferLabel: LabelText?,
    val default: Boolean,
    val currency: String? = null,
) {
    /**
     * Builds a row from a config SubscriptionItem: a null productId or productName becomes an
     * empty string, price goes through floatOrDefault(0f), and currency stays null, so formatText
     * fills ${CURRENCY} with CNY.
     */
    constructor(
        configId: String,
        item: SubscriptionItem,
        locale: Locale,
        discountPercent: Float?,
        isVip: Boolean,
    ) : this(
            item.productId ?: "",
            item.productName ?: "",
            item.price.floatOrDefault(0f),
            configId,
            discountPercent,
            isVip,
            item.isLifetime,
            item.preferredProcessingTypes,
            locale,
            item.title1,
            item.title2,
            item.subtitle1,
            item.subtitle2,
            item.tailLabel,
            item.section2Bias,
            item.specialOfferLabel,
            item.default,
    )

    /**
     * Starts as the configured default and can be changed later; iconRes and backgroundRes read it
     * on each access, so the drawables follow its current value.
     */
    var selected: Boolean = default

    val backgroundResId: Int = if (isVip) 2131099675 else 2131099673

    /**
     * Substitutes the ${...} price and currency placeholders, then converts markup to spans; if
     * span building throws, for example on an unparseable color or font size, the trace is printed
     * and the substituted text is returned without spans and with its markup still in place.
     */
    fun formatText(context: Context, originalText: String): SpannableStringBuilder {
        val textWithTotalPrice =
            originalText.replace("\${TOTAL_PRICE}", "%.2f".format(discountedPrice))
        val textWithTotalFullPrice =
            textWithTotalPrice.replace("\${TOTAL_FULL_PRICE}", "%.2f".format(this.originalPrice))

        // Divides the discounted total by the month count that SubscriptionDesc.byProdId gives,
        // through 1.fallbackFor; e.g. 59.99 over 12 is 4.999, which formats as 5.00 and ends in 0,
        // so 4.989 is used and 4.99 shown.
        val monthPrice = discountedPrice / 1.fallbackFor(SubscriptionDesc.byProdId(productId)?.monthCount)
        val monthPriceValue = "%.2f".format("%.2f".format(monthPrice).let {
            if (it.endsWith("0")) monthPrice - 0.01f else monthPrice
        })
        val textWithMonthPrice =
            textWithTotalFullPrice.replace("\${MONTH_PRICE}", monthPriceValue)

        // Same step-down on the undiscounted price, for ${MONTH_FULL_PRICE}.
        val monthFullPrice =
            originalPrice / 1.fallbackFor(SubscriptionDesc.byProdId(productId)?.monthCount)
        val monthFullPriceValue = "%.2f".format("%.2f".format(monthFullPrice).let {
            if (it.endsWith("0")) monthFullPrice - 0.01f else monthFullPrice
        })
        val textWithMonthFullPrice =
            textWithMonthPrice.replace("\${MONTH_FULL_PRICE}", monthFullPriceValue)

        // The daily values divide by daysCount instead and use the same step-down.
        val dayPrice = discountedPrice / 1.fallbackFor(SubscriptionDesc.byProdId(productId)?.daysCount)
        val dayPriceValue = "%.2f".format("%.2f".format(dayPrice).let {
            if (it.endsWith("0")) dayPrice - 0.01f else dayPrice
        })
        val textWithDayPrice =
            textWithMonthFullPrice.replace("\${DAY_PRICE}", dayPriceValue)

        val dayFullPrice =
            originalPrice / 1.fallbackFor(SubscriptionDesc.byProdId(productId)?.daysCount)
        val dayFullPriceValue = "%.2f".format("%.2f".format(dayFullPrice).let {
            if (it.endsWith("0")) dayFullPrice - 0.01f else dayFullPrice
        })
        val textWithDayFullPrice =
            textWithDayPrice.replace("\${DAY_FULL_PRICE}", dayFullPriceValue)

        val textWithCurrency = textWithDayFullPrice.replace("\${CURRENCY}", currency ?: "CNY")
        try {
            val spannable = SpannableStringBuilder(textWithCurrency)

            // All color matches are collected before any edit, and each is found again with
            // indexOf, so earlier replacements that shorten the builder do not spoil later
            // lookups. Group 1 is the color for Color.parseColor and group 3 the visible text,
            // which replaces the markup and gets the span at its first occurrence.
            val colorMatches = SpanPatterns.colorRegex.findAll(spannable).toList()
            colorMatches.forEach { result ->
                val (color, text) = result.destructured.match.groupValues.let { Pair(it[1], it[3]) }
                val originalText = result.value
                val start = spannable.indexOf(originalText)
                spannable.replace(start, start + originalText.length, text)
                val replaceStart = spannable.indexOf(text)
                val replaceEnd = replaceStart + text.length
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor(color)), replaceStart, replaceEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Searches again from index 0 after each replacement and loops until no font markup is
            // left; the groups are family, style, size and text, and the size feeds both FontSpec
            // and an AbsoluteSizeSpan in dip.
            while (SpanPatterns.fontRegex.containsMatchIn(spannable)) {
                val matchResult = SpanPatterns.fontRegex.find(spannable, 0) ?: continue
                val matchedText = matchResult.value
                val (fontFamily, fontStyle, fontSize, text) = matchResult.destructured

                val font =
                    ResourcesCompat.getFont(context, FontSpec(fontSize.toInt(), fontFamily, fontStyle).getFontResId())
                        ?: Typeface.DEFAULT

                val start = spannable.indexOf(matchedText)
                spannable.replace(start, start + matchedText.length, text)
                val replaceStart = spannable.indexOf(text)
                val replaceEnd = replaceStart + text.length
                spannable.setSpan(
                    TypefaceSpan(font), replaceStart, replaceEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(fontSize.toInt(), true), replaceStart, replaceEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Strikethrough markup is handled last; group 1 is the text that stays visible.
            val strikeThoughtMatches = SpanPatterns.strikethroughRegex.findAll(spannable).toList()
            strikeThoughtMatches.forEach { result ->
                val matchResult = result.destructured
                val text = matchResult.match.groupValues[1]
                val originalText = result.value
                val start = spannable.indexOf(originalText)
                spannable.replace(start, start + originalText.length, text)
                val replaceStart = spannable.indexOf(text)
                val replaceEnd = replaceStart + text.length
                spannable.setSpan(
                    StrikethroughSpan(), replaceStart, replaceEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannable
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return SpannableStringBuilder(textWithCurrency)
    }

    fun buildTitle1Text(context: Context): SpannableStringBuilder? {
        return t1?.text(locale)?.let { formatText(context, it) }
    }

    fun buildSubtitle1Text(context: Context): SpannableStringBuilder? {
        return sub1?.text(locale)?.let { formatText(context, it) }
    }

    /**
     * True only when the label exists and its enabled value resolves to true; a missing label
     * yields null, which booleanOrDefault(false) turns into false.
     */
    val isSpecialOfferShown: Boolean
        get() {
            return specialOfferLabel?.enabled.booleanOrDefault(false)
        }

    val isSpecialOfferEnabled: Boolean get() = specialOfferLabel?.enabled.booleanOrDefault(false)

    /**
     * Unselected rows get the vertical radio and selected rows the VIP or regular selected radio;
     * each has an _off variant used when the special offer is not enabled.
     */
    @get:DrawableRes
    val iconRes: Int
        get() {
            return if (!selected) {
                if (isSpecialOfferEnabled) R.drawable.ic_radio_vertical else R.drawable.ic_radio_vertical_off
            } else if (isVip) {
                if (isSpecialOfferEnabled) R.drawable.ic_radio_vip_selected else R.drawable.ic_radio_vip_selected_off
            } else {
                if (isSpecialOfferEnabled) R.drawable.ic_radio_regular_selected else R.drawable.ic_radio_regular_selected_off
            }
        }

    /**
     * Selected rows use the VIP cell when isVip or isLifetime holds; only unselected rows vary
     * with the special offer.
     */
    @get:DrawableRes
    val backgroundRes: Int
        get() {
            return if (!selected) {
                if (isSpecialOfferEnabled) R.drawable.ic_cell_regular_off else R.drawable.ic_cell_regular_off_off
            } else if (isVip or isLifetime) {
                R.drawable.ic_cell_vip_selected
            } else {
                R.drawable.ic_cell_regular_selected
            }
        }

    /**
     * Depends only on the special offer and isVip, not on selection.
     */
    @get:DrawableRes
    val checkIconRes: Int
        get() {
            return if (isSpecialOfferEnabled) {
                if (isVip) R.drawable.check_icon_vip_off else R.drawable.check_icon_regular_off
            } else {
                R.drawable.check_icon_regular_off_off
            }
        }

    /**
     * For example, 10.0 formats as 10.00, ends in 0 and becomes 9.99, while 9.99 stays as it is.
     */
    val originalPrice: Float
        get() {
            return "%.2f".format(price).let {
                if (it.endsWith("0")) price - 0.01f else price
            }

        }

    /**
     * discountPercent is a fraction taken off price, so 0.2 on 50 gives 40.0, shown as 39.99; a
     * null percent leaves the value to floatOrDefault(price) before the same step-down.
     */
    val discountedPrice: Float
        get() {
            return discountPercent?.let { (1 - it) * price }.floatOrDefault(price).let { value ->
                "%.2f".format(value).let {
                    if (it.endsWith("0")) value - 0.01f else value
                }
            }
        }
}
