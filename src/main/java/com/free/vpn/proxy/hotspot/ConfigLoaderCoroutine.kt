/*
 * Fills the settings from JSON files bundled in assets. Each config section is read through the
 * assets loader only when its stored value is absent. Each loaded section is written to its own
 * store or field. A null result from loadFromAssets leaves that field untouched, so a later call
 * tries it again. The main app config is the one multi-field case: it is saved whole to
 * ConfigStore, then fills only those promo, trial and ads-button fields that are still null.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.AppConfig
import com.free.vpn.proxy.hotspot.data.model.config.BillingConfig
import com.free.vpn.proxy.hotspot.data.model.config.FaqConfig
import com.free.vpn.proxy.hotspot.data.model.config.PersonalServersScreenConfig
import com.free.vpn.proxy.hotspot.data.model.config.PushNotificationsConfig
import com.free.vpn.proxy.hotspot.data.model.config.SpinWheelConfig
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionScreenConfig
import com.free.vpn.proxy.hotspot.data.model.config.TutorialConfig

suspend fun fetchConfig(c: ConfigInitializer) {
    val s = c.settingsStore
    // The cast requires the initializer's fetchConfig to be an AssetsConfigLoader; any other
    // implementation throws ClassCastException here, before any config is read.
    val loader = c.fetchConfig as AssetsConfigLoader
    // Example: on first launch ConfigStore's prefs are empty, so main_cfg.json is loaded even if
    // discount and trial configs exist. Later launches reload it only while either of those two is
    // still null.
    if (ConfigStore.prefs.all.isEmpty() || s.discountPromoConfig == null || s.trialConfig == null) {
        val appCfg = loader.loadFromAssets("main_cfg.json", AppConfig::class.java)
        if (appCfg != null) {
            ConfigStore.saveAppConfig(appCfg)
            if (s.lifetimePromoConfig == null) s.lifetimePromoConfig = appCfg.lifetimePromoConfig
            if (s.discountPromoConfig == null) s.discountPromoConfig = appCfg.discountPromoConfig
            if (s.trialConfig == null) s.trialConfig = appCfg.trialConfig
            if (s.adsButtonConfig == null) s.adsButtonConfig = appCfg.adsButtonConfig
        }
    }
    if (s.spinWheelConfig == null) {
        val cfg = loader.loadFromAssets("spin_wheel_conf.json", SpinWheelConfig::class.java)
        if (cfg != null) s.spinWheelConfig = cfg
    }
    if (s.subscriptionScreenConfig2 == null) {
        val cfg = loader.loadFromAssets("sbs_screen_conf.json", SubscriptionScreenConfig::class.java)
        if (cfg != null) s.subscriptionScreenConfig = cfg
    }
    if (s.billingConfig == null) {
        val cfg = loader.loadFromAssets("processings.json", BillingConfig::class.java)
        if (cfg != null) s.billingConfig = cfg
    }
    if (s.personalServersScreenSubscriptionConfig2 == null) {
        val cfg = loader.loadFromAssets("personal_screen.json", PersonalServersScreenConfig::class.java)
        // A missing subscription list is stored as an empty list rather than null, so this branch
        // always calls the update once the file loads.
        if (cfg != null) s.updatePersonalServersSubscriptionConfig(cfg.personalServersSubscriptions ?: emptyList())
    }
    // Push settings are kept in encrypted preferences rather than the settings store. Their
    // presence is tested by reading the push_config object with a null default.
    val hasPushConfig = c.pushSettings.encryptedPrefs.getEncryptedObject("push_config", PushNotificationsConfig::class.java, null) != null
    if (!hasPushConfig) {
        val cfg = loader.loadFromAssets("notifications.json", PushNotificationsConfig::class.java)
        if (cfg != null) c.pushSettings.save(cfg)
    }
    if (s.faqConfig == null) {
        val cfg = loader.loadFromAssets("faq.json", FaqConfig::class.java)
        if (cfg != null) s.faqConfig = cfg
    }
    if (s.tutorialConfig == null) {
        val cfg = loader.loadFromAssets("tutorial.json", TutorialConfig::class.java)
        if (cfg != null) s.tutorialConfig = cfg
    }
}
