package com.free.vpn.proxy.hotspot;

/** The build's flags (a Gradle build would generate this class); each one turns on the screen or path it names. */
public final class BuildConfig {
    // AppsFlyer stays off: the app id and dev key PandaApp.initAppsflyer passes are placeholders.
    public static final boolean AF_ENABLED = false;
    public static final boolean ZENDESK_BOTTOM_SHEET_ENABLED = true;
    public static final boolean ZENDESK_TOOLBAR_ENABLED = true;
    public static final boolean OTHER_PLATFORMS_SCREEN_ENABLED = true;
    public static final boolean INITIALLY_CREATE_TRIAL = true;
    public static final boolean SHOW_BUY_SCREEN_ON_TRIAL_START = true;
    public static final boolean SHOW_BROWSER_LINKS = true;
    public static final boolean SUBSCRIPTIONS_ENABLED = true;
    public static final boolean VIP_ENABLED = true;
    public static final boolean CORP_ACCOUNTS_ENABLED = true;

    private BuildConfig() {
    }
}
