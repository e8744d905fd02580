/*
 * Click listener that dismisses a Balloon popup. The type fixed at construction picks which of
 * three fragments' static dismiss helpers receives the balloon and the clicked view.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.billing.personal_servers.PersonalServersSubsFragment;
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.BaseSubscriptionFragment;
import com.free.vpn.proxy.hotspot.ui.wheel.WheelFragment;
import com.skydoves.balloon.Balloon;

public final class BalloonClickListener implements View.OnClickListener {
    public final int type;
    public final Balloon balloon;

    public BalloonClickListener(Balloon balloon, int type) {
        this.type = type;
        this.balloon = balloon;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 goes to the personal-servers helper and 1 to the subscription helper. Every other
        // value, negatives included, falls back to the wheel info helper.
        switch (type) {
            case 0:
                PersonalServersSubsFragment.dismissBalloon(balloon, v);
                break;
            case 1:
                BaseSubscriptionFragment.dismissBalloon(balloon, v);
                break;
            default:
                WheelFragment.dismissInfoBalloon(balloon, v);
                break;
        }
    }
}
