/*
 * Abstract base holder that keeps the item View given to its constructor.
 */
package com.free.vpn.proxy.hotspot

import android.view.View

abstract class BaseViewHolder2(val itemView: View)
