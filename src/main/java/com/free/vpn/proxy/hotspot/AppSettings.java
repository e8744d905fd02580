/*
 * Declares the account, subscription and preference reads and writes that the rest of the app
 * makes through one interface.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.auth.Account;
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription;
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus;
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus;

import java.util.List;

import io.reactivex.Completable;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The app's stored settings and account state, as its callers use them. The one implementation is
 * AccountRepository2 (also named AppSettingsEditor, AppSettingsImpl, AppSettingRepository).
 */
public interface AppSettings {
    String getLogin();

    String getUserToken();

    String getPassword();

    void setPassword(String value);

    String getEmail();

    String getClickId();

    boolean isLoggedIn();

    /**
     * A StateFlow always holds a current value, so a collector gets the present account at once
     * and then each change.
     */
    StateFlow<Account> getAccountFlow();

    SubscriptionStatus getSubscriptionStatus();

    VipStatus getVipStatus();

    Subscription getGeneralSubscription();

    Subscription getSandboxSubscription();

    /**
     * The sandbox subscriptions are the only subscriptions with setters here; the general one is
     * read-only.
     */
    void setSandboxSubscription(Subscription subscription);

    Subscription getSandboxVipSubscription();

    void setSandboxVipSubscription(Subscription subscription);

    List<VpnProtocol> getAllowedProtocols();

    /**
     * Keyed preferences: booleans, longs and strings looked up by a string key; longs have only a
     * getter here.
     */
    boolean getBoolean(String key);

    void putBoolean(String key, boolean value);

    long getLong(String key);

    String getString(String key);

    void putString(String key, String value);

    /**
     * The Completable reports only completion or an error, with no value.
     */
    Completable saveOnlyTokenForChanged(String token);

    boolean shouldUsePlayServices();
}
