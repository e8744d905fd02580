/*
 * Runs one of several main-screen actions against the given MainActivity, chosen by mode. Modes 0
 * and 3 and the fallback return a value: the container's nav controller, the current
 * tutorial-shown flag, or a newly inflated ActivityMainBinding. The remaining modes cause a side
 * effect, such as emitting a view event, opening support or navigating, and return Unit.
 */
package com.free.vpn.proxy.hotspot

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.MainAction.ClickAccount
import com.free.vpn.proxy.hotspot.databinding.ActivityMainBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin
import com.free.vpn.proxy.hotspot.ui.main.MainActivity

class MainNavigationLambda(val activity: MainActivity, val mode: Int) : () -> Any?
{
    override fun invoke(): Any?
    {
        when (mode)
        {
            0                               ->
            {
                return activity.findNavController(R.id.fragment_container)
            }
            1                               ->
            {
                activity.vm.emitEvent(MainViewEvent)
                return Unit
            }
            2                               ->
            {
                // A new listener is added on each call, so running this mode twice registers two
                // listeners.
                activity.navController.addOnDestinationChangedListener(ActivityNavigationListener(activity))
                return Unit
            }
            3                               ->
            {
                return activity.vm.isTutorialShown.value
            }
            4                               ->
            {

                activity.vm.pushAction(io.sentry.hints.i.u)
            }
            5                               ->
            {
                (activity.supportProvider as SupportProviderImpl).openSupport(activity)
            }
            9                               ->
            {
                (activity.supportProvider as SupportProviderImpl).openSupport(activity)
            }
            8                               ->
            {
                activity.navController.navigate(ActionOnlyNavDirections(R.id.action_global_trial_fragment))
            }
            7                               ->
            {
                activity.openSubscriptionScreen(SbsScreenLaunchOrigin.GptTrialExpiredPopup)
            }
            6                               ->
            {
                // The account click is recorded before navigation, so the metric is sent even if
                // navigate throws.
                MetricManager.userActionEvent(ClickAccount)
                activity.navController.navigate(ActionOnlyNavDirections(R.id.action_global_account_fragment))
            }
            else                            ->
            {
                // Any mode outside 0 to 9 inflates a new binding from the activity's layout
                // inflater, with no parent view.
                return ActivityMainBinding.inflate(activity.layoutInflater)
            }
        }
        // Modes 4 to 9 end here.
        return Unit
    }
}
