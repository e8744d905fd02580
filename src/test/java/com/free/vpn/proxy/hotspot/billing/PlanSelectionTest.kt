/*
 * Checks which plan SubscriptionsAdapter selects when its viewModels list is replaced. The adapter
 * gets an empty flow, an Unconfined scope and a click callback that does nothing, so only its
 * selection logic runs. The first list selects the row marked default. After changeSelection, a
 * reloaded list keeps the chosen product even though a different row is now marked default.
 */
package com.free.vpn.proxy.hotspot.billing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.SubscriptionItemVM
import com.free.vpn.proxy.hotspot.ui.billing.subscription.adapter.SubscriptionsAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** The paywall's plan list: the first fill selects the config's default plan, a reload keeps the chosen row. */
@RunWith(RobolectricTestRunner::class)
class PlanSelectionTest {
    /**
     * Only the id and the default flag vary. The id fills the first two fields and is read back as
     * productId.
     */
    private fun plan(id: String, default: Boolean) = SubscriptionItemVM(
        id, id, 9.99f, "conf", null, locale = Locale.US, t1 = null, t2 = null, sub1 = null, sub2 = null,
        tail = null, section2Bias = null, specialOfferLabel = null, default = default,
    )

    @Test
    fun reloadKeepsTheChosenRow() {
        val adapter = SubscriptionsAdapter(
            ApplicationProvider.getApplicationContext<Application>(), emptyFlow(), CoroutineScope(Dispatchers.Unconfined),
        ) { _, _, _ -> }
        adapter.viewModels = listOf(plan("1Week", false), plan("1Month", true), plan("1Year", false))
        assertEquals("1Month", adapter.selectedItem.productId)

        // Index 2 is 1Year in the list set above.
        adapter.changeSelection(2)
        // The reload marks 1Week as default, so keeping 1Year shows that the user's choice
        // outranks the config's default.
        val reloaded = listOf(plan("1Week", true), plan("1Month", false), plan("1Year", false))
        adapter.viewModels = reloaded
        assertEquals("1Year", adapter.selectedItem.productId)
        assertTrue(reloaded[2].selected)
        assertFalse(reloaded[0].selected)
    }
}
