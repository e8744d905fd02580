/*
 * Collects the settings for replacing an existing subscription and validates them into a
 * BillingFlowParams.
 */
package com.free.vpn.proxy.hotspot;

import android.text.TextUtils;

public final class SubscriptionParamsBuilder {
    public int prorationMode = 0;
    public String oldSku;
    public String oldExternalTransactionId;
    public boolean isUpgrade;
    public int replacementMode = 0;

    public final BillingFlowParams build() {
        boolean hasOldSku;
        // TextUtils.isEmpty(null) is always true, so hasOldSku depends only on whether oldSku is
        // non-empty.
        if (TextUtils.isEmpty(this.oldSku) && TextUtils.isEmpty(null)) {
            hasOldSku = false;
        } else {
            hasOldSku = true;
        }
        boolean hasExternalId = !TextUtils.isEmpty(this.oldExternalTransactionId);
        // At most one identifier may be given: with both oldSku and oldExternalTransactionId
        // non-empty, build throws.
        if (hasOldSku && hasExternalId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // When isUpgrade is true, both identifiers may be absent; otherwise one is required.
        if (!this.isUpgrade && !hasOldSku && !hasExternalId) {
            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
        }
        // Fields are copied unchanged, and both modes stay 0 when never set.
        BillingFlowParams billingFlowParams = new BillingFlowParams((Object) null);
        billingFlowParams.oldSku = this.oldSku;
        billingFlowParams.prorationMode = this.prorationMode;
        billingFlowParams.replacementMode = this.replacementMode;
        billingFlowParams.oldExternalTransactionId = this.oldExternalTransactionId;
        return billingFlowParams;
    }
}
