/*
 * A bare View with no default style attribute or resource.
 */
package com.free.vpn.proxy.hotspot.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View

class DividerView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0, 0)
