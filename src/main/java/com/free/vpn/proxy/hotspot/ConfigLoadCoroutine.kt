/*
 * Pulls remote configuration through a fixed series of fetches and writes each successful,
 * non-null result into ConfigStore, settingsStore or pushSettings. A failed fetch or a null value
 * is skipped without stopping the later fetches, so the stored value for that field stays as it
 * was. The fetches run one after another in the order written, and nothing is returned to the
 * caller.
 */
package com.free.vpn.proxy.hotspot

suspend fun ConfigInitializer.loadConfigs() {
    fetchServers().onSuccess { config ->
        config?.let {
            ConfigStore.saveAppConfig(it)
            settingsStore.lifetimePromoConfig = it.lifetimePromoConfig
            settingsStore.discountPromoConfig = it.discountPromoConfig
            settingsStore.trialConfig = it.trialConfig
            settingsStore.adsButtonConfig = it.adsButtonConfig
            
        }
    }
    
    fetchLocation().onSuccess { config ->
        config?.let {
            settingsStore.remoteCascadeConfig = it
        }
    }
    
    fetchAssets().onSuccess { config ->
        config?.let {
            settingsStore.billingConfig = it
        }
    }

    fetchNotifications().onSuccess { config ->
        config?.let {
            // A missing subscription list is saved as an empty list, which replaces whatever list
            // was stored before.
            settingsStore.updatePersonalServersSubscriptionConfig(it.personalServersSubscriptions ?: emptyList())
        }
    }

    fetchFeatureFlags().onSuccess { config ->
        config?.let {
            settingsStore.subscriptionScreenConfig = it
        }
    }

    fetchSettings().onSuccess { config ->
        config?.let {
            settingsStore.spinWheelConfig = it
        }
    }


    fetchAppUpdate().onSuccess { config ->
        config?.let {
            pushSettings.savePushConfig(it)
        }
    }

    fetchAccount().onSuccess { config ->
        config?.let {
            settingsStore.gptConfig = it
        }
    }

    fetchConfig().onSuccess { config ->
        config?.let {
            settingsStore.faqConfig = it
        }
    }

    fetchPushSettings().onSuccess { config ->
        config?.let {
            settingsStore.tutorialConfig = it
        }
    }

}
