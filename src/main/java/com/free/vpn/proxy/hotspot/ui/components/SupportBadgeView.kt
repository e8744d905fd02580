/*
 * A ConstraintLayout that inflates a badge layout with an icon and a counter. It applies the icon
 * and tint from XML attributes and shows the counter only for positive values passed to
 * setBadgeCounter.
 */
package com.free.vpn.proxy.hotspot.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.BadgeViewBinding
import com.free.vpn.proxy.hotspot.layoutInflater
import com.free.vpn.proxy.hotspot.toColorStateList

class SupportBadgeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0,
        @StyleRes defStyleRes: Int = 0
):
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes){
    private val itemView: BadgeViewBinding = BadgeViewBinding.inflate(layoutInflater, this)
    private var counter = 0

    init {
        if (!isInEditMode && attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.SupportBadgeView, 0, 0).apply {
                // -1 is the fallback when badgeIconTint is absent, and the icon is then left
                // untinted.
                val tint = getColor(R.styleable.SupportBadgeView_badgeIconTint, -1)

                if (tint != -1) {
                    itemView.supportIcon.imageTintList = tint.toColorStateList()
                }

                itemView.supportIcon.setImageResource(getResourceId(R.styleable.SupportBadgeView_badgeIcon, R.drawable.ic_support))

                // Returns the TypedArray once both attributes have been read.
                recycle()
            }

            // The badge is hidden only when attributes were supplied. A view built in code without
            // attrs keeps the layout's own visibility until setBadgeCounter runs.
            itemView.badgeContainer.visibility = View.INVISIBLE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    fun setBadgeCounter(value: Int) {
        counter = value
        itemView.apply {
            // Zero or a negative value clears the text and hides the badge with INVISIBLE, which
            // keeps its layout space.
            if (counter > 0) {
                badgeCounter.text = "$counter"
                badgeContainer.visibility = View.VISIBLE
            } else {
                badgeCounter.text = ""
                badgeContainer.visibility = View.INVISIBLE
            }
        }
    }
}
