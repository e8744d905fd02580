/*
 * Packs several unrelated callbacks into one function object chosen by mode, and mainViewModel
 * holds a different type in each mode. Mode 0 rewrites a SubscriptionState's payment methods.
 * Modes 1 and 2 run a 300 ms animator on a brand view or an orange state view. Any other mode
 * emits ErrorEvent through MainVM when flag is set. Invoke returns the copied state for mode 0 and
 * Unit otherwise.
 */
package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import com.free.vpn.proxy.hotspot.data.model.config.BillingConfig
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import com.free.vpn.proxy.hotspot.ui.components.stateview.CustomBrandView
import com.free.vpn.proxy.hotspot.ui.components.stateview.OrangeStateView
import com.free.vpn.proxy.hotspot.ui.main.MainVM

class SubscriptionLambda(
    private val mode: Int,
    private val flag: Boolean,
    private val mainViewModel: Any,
) : Function1<Any?, Any> {
    /**
     * Only modes 1 and 2 call this, so the else branch serves mode 2; when flag is set, a
     * StateViewAnimatorListener is added before start.
     */
    private fun startAnimator(animator: ValueAnimator) {
        when (mode) {
            1 -> {
                animator.duration = 300
                val view = mainViewModel as CustomBrandView
                animator.addUpdateListener(BrandViewUpdateListener(view, 1))
                if (flag) {
                    animator.addListener(StateViewAnimatorListener(view, 0))
                }
                animator.start()
            }

            else -> {
                animator.duration = 300
                val view = mainViewModel as OrangeStateView
                animator.addUpdateListener(OrangeViewUpdateListener(view, 1))
                if (flag) {
                    animator.addListener(StateViewAnimatorListener(view, 1))
                }
                animator.start()
            }
        }
    }

    override fun invoke(p1: Any?): Any {
        return when (this.mode) {
            0 -> {
                val state = p1 as SubscriptionState
                // When flag is set, the state gets no methods and mainViewModel is never cast, so
                // it need not be a SubscriptionVM.
                val allowed =
                    if (!flag) {
                        // Methods come from enabled processing entities with duplicates removed; a
                        // null config gives an empty list.
                        val config = (mainViewModel as SubscriptionVM).settingsStore.billingConfig().value as BillingConfig?
                        var methods =
                            config?.processingEntities?.let { entities ->
                                entities.filter { it.enabled }.map { it.payMethod }.distinct()
                            } ?: emptyList()
                        // Alipay is offered when neither Wechat nor Alipay is configured
                        if (PayMethod.Wechat !in methods && PayMethod.Alipay !in methods) {
                            methods = methods.toMutableList().apply { add(PayMethod.Alipay) }
                        }
                        // Web is dropped after the Alipay fallback, e.g. if only Web is enabled,
                        // the list becomes [Web, Alipay] and then [Alipay].
                        methods.filter { it != PayMethod.Web }.sortedWith(ProcessingEntityComparator(1))
                    } else {
                        emptyList()
                    }
                state.copy(methods = allowed)
            }

            1 -> {
                startAnimator(p1 as ValueAnimator)
                Unit
            }

            2 -> {
                startAnimator(p1 as ValueAnimator)
                Unit
            }

            else -> {
                if (flag) {
                    (mainViewModel as MainVM).emitEvent(ErrorEvent)
                }
                Unit
            }
        }
    }
}
