/*
 * Routes observed values to a PersonalServersSubsFragment, with kind choosing the handler. Kind 0
 * handles subscription events, and kinds 1, 2 and 3 treat the value as a list of pay methods,
 * servers or plans. Any other kind shows an info balloon for a View. The list handlers update an
 * adapter and report a user action to MetricManager.
 */
package com.free.vpn.proxy.hotspot

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.BuyDedicatedServerScreenAction
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.billing.personal_servers.PersonalServersSubsFragment

class PersonalServersObserver(private val fragment: PersonalServersSubsFragment, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when(kind){
            0->{
                // The cast throws if the value is not a SubscriptionEvent, and events of any other
                // subtype are ignored.
                val event = it as SubscriptionEvent
                if (event is ErrorMessage) {
                    fragment.error()
                } else if (event is SubscriptionOrderEvent) {
                    fragment.orderStatus(event.state, event.message)
                }
            }
            1,2,3->{
                // Resolves to the List overload below, which switches on kind again.
                invoke(it as List<Any>)
            }
            else->{
                fragment.showInfoBalloon(it as View)
            }
        }
    }

    fun invoke(it: List<Any>) {
        when (kind) {
            1 -> {
                fragment.payMethodsAdapter.allowedPayMethods = it as List<PayMethod>
                (fragment.vb.payMethods.layoutManager as GridLayoutManager).spanCount = it.size
                // first() throws NoSuchElementException on an empty list, so at least one method
                // is expected.
                MetricManager.userActionEvent(BuyDedicatedServerScreenAction.PaymentMethodSelected(it.first()))
            }
            2->{
                // Only the first server is reported, and an empty list reports nothing.
                it.firstOrNull()?.let { item ->
                    MetricManager.userActionEvent(
                        BuyDedicatedServerScreenAction.ServerSelected(
                            item as Server
                        )
                    )
                }
                fragment.personalServersAdapter.setLocations(it.map { item -> ServerItem(item as Server) })
            }
            else->{
                fragment.subscriptionsAdapter.viewModels = it as List<PlanViewState>
                // indexOfFirst gives -1 when no plan is selected, and the indexing below then
                // throws, so a selected plan is expected.
                val selectedIndex: Int = it.indexOfFirst { item -> item.selected }
                fragment.setupSelectedPlanText(it[selectedIndex])
                val planViewState = it[selectedIndex]
                MetricManager.userActionEvent(
                    BuyDedicatedServerScreenAction.OrderSelected(
                        orderPosition = selectedIndex,
                        planId = planViewState.planId,
                        period = planViewState.planName.orEmpty()
                    )
                )
            }
        }
    }
}
