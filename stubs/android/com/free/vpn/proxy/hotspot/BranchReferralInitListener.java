// Stand-in for the Branch deep-link SDK (not served by Maven Central; its pieces were flattened into
// the app package under these names): the callback a session start reports its link data to.
package com.free.vpn.proxy.hotspot;

public interface BranchReferralInitListener {
    void onMainActivityEvent(BranchLinkData linkData, BranchReferralParams error);
}
