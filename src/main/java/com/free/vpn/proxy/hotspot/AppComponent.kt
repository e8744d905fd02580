package com.free.vpn.proxy.hotspot

import android.content.ClipboardManager

import com.free.vpn.proxy.hotspot.data.remote.api.conf.ConfigApi
import com.free.vpn.proxy.hotspot.data.remote.api.country.CountryApi
import com.free.vpn.proxy.hotspot.data.remote.country.CountryRepository
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase

/**
 * Hands out objects through numbered providers; each number passed to a factory selects what that
 * provider builds.
 */
class AppComponent(
    val contextHolder: ContextHolder
) : GeneratedAppComponent,
    ComponentBinding,
    ViewModelEntryPoint,
    ServiceBinding {

    val self = this

    /**
     * Each provider receives this during construction, while fields declared further down are
     * still unassigned.
     */
    var provider1: Provider<*> = ProviderFactory.create(this, 1)

    var provider5: Provider<*> = ProviderFactory.create(this, 5)

    var provider7: Provider<*> = ProviderFactory.create(this, 7)

    var provider6: Provider<*> = ProviderFactory.create(this, 6)

    var provider4: Provider<*> = ProviderFactory.create(this, 4)

    var provider8: Provider<*> = ProviderFactory.create(this, 8)

    /**
     * Field names do not follow the ids: appConfigStore uses 3, configApi 10, marker11 15,
     * database 26, countryApi 53.
     */
    var appConfigStore: Provider<*> = ProviderFactory.create(this, 3)

    var provider2: Provider<*> = ProviderFactory.create(this, 2)

    /**
     * Ids 0, 9, 17, 29, 31, 32, 34, 42, 44 and 45 go through DoubleCheck.provider; the rest do
     * not.
     */
    var provider0: Provider<*> = DoubleCheck.provider(SwitchingProvider(this, 0))

    var provider12: Provider<*> = ProviderFactory.create(this, 12)

    var provider13: Provider<*> = ProviderFactory.create(this, 13)

    var provider11: Provider<*> = ProviderFactory.create(this, 11)

    var configApi: Provider<*> = ProviderFactory.create(this, 10)

    var pushConfigRepository: Provider<*> = ProviderFactory.create(this, 14)

    var provider16: Provider<*> = ProviderFactory.create(this, 16)

    var marker11: Provider<*> = ProviderFactory.create(this, 15)

    var provider9: Provider<*> = DoubleCheck.provider(SwitchingProvider(this, 9))

    var provider22: Provider<*> = ProviderFactory.create(this, 22)

    var provider21: Provider<*> = ProviderFactory.create(this, 21)

    var provider23: Provider<*> = ProviderFactory.create(this, 23)

    var database: Provider<*> = ProviderFactory.create(this, 26)

    var provider25: Provider<*> = ProviderFactory.create(this, 25)

    var provider24: Provider<*> = ProviderFactory.create(this, 24)

    var provider27: Provider<*> = ProviderFactory.create(this, 27)

    var provider20: Provider<*> = ProviderFactory.create(this, 20)

    var provider19: Provider<*> = ProviderFactory.create(this, 19)

    var provider18: Provider<*> = ProviderFactory.create(this, 18)

    var provider28: Provider<*> = ProviderFactory.create(this, 28)

    var provider17: Provider<*> = DoubleCheck.provider(SwitchingProvider(this, 17))

    var provider30: Provider<*> = ProviderFactory.create(this, 30)

    var provider29: Provider<*> = DoubleCheck.provider(SwitchingProvider(this, 29))

    var provider31: Provider<*> = DoubleCheck.provider(SwitchingProvider(this, 31))

    var provider33: Provider<*> = ProviderFactory.create(this, 33)

    var provider32: Provider<*> = DoubleCheck.provider(SwitchingProvider(this, 32))

    var provider39: Provider<*> = ProviderFactory.create(this, 39)

    var provider38: Provider<*> = ProviderFactory.create(this, 38)

    var provider37: Provider<*> = ProviderFactory.create(this, 37)

    var provider36: Provider<*> = ProviderFactory.create(this, 36)

    var provider41: Provider<*> = ProviderFactory.create(this, 41)

    var provider40: Provider<*> = ProviderFactory.create(this, 40)

    var provider35: Provider<*> = ProviderFactory.create(this, 35)

    var provider34: Provider<*> = DoubleCheck.provider(SwitchingProvider(this, 34))

    var provider43: Provider<*> = ProviderFactory.create(this, 43)

    var provider42: Provider<*> = DoubleCheck.provider(SwitchingProvider(this, 42))

    var provider44: Provider<*> = DoubleCheck.provider(SwitchingProvider(this, 44))

    var provider48: Provider<*> = ProviderFactory.create(this, 48)

    var provider47: Provider<*> = ProviderFactory.create(this, 47)

    var provider46: Provider<*> = ProviderFactory.create(this, 46)

    var provider45: Provider<*> = DoubleCheck.provider(SwitchingProvider(this, 45))

    var provider49: Provider<*> = ProviderFactory.create(this, 49)

    var provider51: Provider<*> = ProviderFactory.create(this, 51)

    var provider50: Provider<*> = ProviderFactory.create(this, 50)

    /**
     * Id 52 is the only provider built through ProviderWrapper.wrap.
     */
    var provider52: Provider<*> = ProviderWrapper.wrap(SwitchingProvider(this, 52))

    var countryApi: Provider<*> = ProviderFactory.create(this, 53)

    var provider54: Provider<*> = ProviderFactory.create(this, 54)

    var provider55: Provider<*> = ProviderFactory.create(this, 55)

    var provider56: Provider<*> = ProviderFactory.create(this, 56)

    var provider57: Provider<*> = ProviderFactory.create(this, 57)

    var provider58: Provider<*> = ProviderFactory.create(this, 58)

    var provider59: Provider<*> = ProviderFactory.create(this, 59)

    var provider62: Provider<*> = ProviderFactory.create(this, 62)

    var provider61: Provider<*> = ProviderFactory.create(this, 61)

    var provider63: Provider<*> = ProviderFactory.create(this, 63)

    var provider60: Provider<*> = ProviderFactory.create(this, 60)

    var provider64: Provider<*> = ProviderFactory.create(this, 64)

    var provider65: Provider<*> = ProviderFactory.create(this, 65)

    override fun emptyComponents(): ImmutableArraySet {
        // value is read but not used
        ViewModelClassMap.size
        // The result is always EMPTY, whatever ViewModelClassMap holds.
        return ImmutableArraySet.EMPTY
    }

    /**
     * A new CountryRepository is constructed on every call; only its inputs come from providers.
     */
    fun countryRepository(): CountryRepository {
        // The as casts are checked at run time, so a provider yielding another type throws
        // ClassCastException here.
        val api = countryApi.get() as CountryApi
        val database = this.database.get() as AppDatabase
        // The DAO comes from the database instance, so both share whatever that provider returns.
        val countryDao = database.getCountryDao()
        NullChecks.checkProvided(countryDao)
        return CountryRepository(api, countryDao)
    }

    companion object {
        @JvmStatic
        fun clipboardManager(component: AppComponent): ClipboardManager {
            // Uses the context held by contextHolder, not one passed in by the caller.
            val appContext = component.contextHolder.context
            NullChecks.checkProvided(appContext)
            // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
            val manager = appContext.getSystemService("clipboard") as ClipboardManager
            NullChecks.checkProvided(manager)
            return manager
        }

        /**
         * Builds a new ConfigInitializer per call from providers 10, 3, 14 and 15, in that
         * argument order.
         */
        @JvmStatic
        fun configInitializer(component: AppComponent): ConfigInitializer {
            return ConfigInitializer(
                component.configApi.get() as ConfigApi,
                component.appConfigStore.get() as AppConfigStore,
                component.pushConfigRepository.get() as PushConfigRepository,
                component.marker11.get() as Marker11)
        }
    }

}
