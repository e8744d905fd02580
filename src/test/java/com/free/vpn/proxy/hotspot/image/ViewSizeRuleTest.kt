package com.free.vpn.proxy.hotspot.image

import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import coil.size.Dimension
import coil.size.Size
import coil.size.ViewSizeResolver
import com.free.vpn.proxy.hotspot.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The size a flag or logo is loaded at comes from its view: layout size less padding, wrap_content unbounded. */
@RunWith(RobolectricTestRunner::class)
class ViewSizeRuleTest {
    private fun view(width: Int, height: Int) = View(ApplicationProvider.getApplicationContext()).apply {
        layoutParams = ViewGroup.LayoutParams(width, height)
        setPadding(16, 8, 16, 8)
    }

    @Test
    fun layoutSizeLessPaddingAndWrapContentUnbounded() {
        val size = CommonUtils.computeViewConstraints(ViewSizeResolver(view(300, ViewGroup.LayoutParams.WRAP_CONTENT)))
        assertEquals(Size(Dimension(268), Dimension.Undefined), size)
        val withPadding = CommonUtils.computeViewConstraints(ViewSizeResolver(view(300, 100), subtractPadding = false))
        assertEquals(Size(300, 100), withPadding)
    }

    @Test
    fun noSizeYetUntilTheViewIsLaidOut() {
        // match_parent with nothing measured: no size, so loading waits for the next pre-draw.
        assertNull(CommonUtils.computeViewConstraints(ViewSizeResolver(view(ViewGroup.LayoutParams.MATCH_PARENT, 100))))
    }
}
