/*
 * Defers one call to the owner's billing service until something runs this Callable. The call
 * passes the stored API version, the app's package name, sku, product type, a null argument and
 * the extras. RemoteException from the service propagates out of call().
 */
package com.free.vpn.proxy.hotspot;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class BillingServiceCallable implements Callable {
    public final int apiVersion;
    public final Bundle extras;
    public final InAppBillingConnection owner;
    public final String productType;
    public final String sku;

    public BillingServiceCallable(InAppBillingConnection in_app_billing_connection, int i, String str, String str2, BillingServiceBinder billingServiceBinder, Bundle bundle) {
        this.owner = in_app_billing_connection;
        this.apiVersion = i;
        this.sku = str;
        this.productType = str2;
        this.extras = bundle;
    }

    @Override
    public final Object call() throws RemoteException {
        return this.owner.billingService.zzg(this.apiVersion, this.owner.context.getPackageName(), this.sku, this.productType, null, this.extras);
    }
}
