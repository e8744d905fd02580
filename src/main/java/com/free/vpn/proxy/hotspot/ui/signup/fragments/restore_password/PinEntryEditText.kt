package com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.free.vpn.proxy.hotspot.PinEntryLongClickListener

/**
 * Field for a confirmation or promo code. A long press puts the cursor after the last character
 * instead of selecting text; setMaxLength limits how many characters can be entered.
 */
class PinEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        setOnLongClickListener(PinEntryLongClickListener(this))
    }

    fun setMaxLength(maxLength: Int) {
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }
}
