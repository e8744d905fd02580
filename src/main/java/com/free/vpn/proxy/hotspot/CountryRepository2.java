/*
 * Declares a suspending country fetch and a search that returns a Flow.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface CountryRepository2 {
    Object fetchCountries(Continuation continuation);

    Flow getCountriesBySearch(String str);
}
