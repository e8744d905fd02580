package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.app.PandaApp

/**
 * Fetches the countries list if needed.
 */
private suspend fun PandaApp.loadCountries(hasCountries: Boolean) {
    // The fetch runs only when no countries are known yet, which avoids a repeat network load.
    if (!hasCountries) countryRepository.fetchCountries()
}

/** The start-up prefetch; CountryRepository itself skips the download when countries are stored. */
suspend fun AppCountryLoader(app: PandaApp) = app.loadCountries(false)
