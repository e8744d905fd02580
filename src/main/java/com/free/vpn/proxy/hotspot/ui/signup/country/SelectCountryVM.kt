package com.free.vpn.proxy.hotspot.ui.signup.country

import androidx.lifecycle.ViewModel

import com.free.vpn.proxy.hotspot.ConfigEntry
import com.free.vpn.proxy.hotspot.CountryItem
import com.free.vpn.proxy.hotspot.CountryRepository2
import com.free.vpn.proxy.hotspot.UrlFlagModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class SelectCountryVM @Inject constructor(
    val repository: CountryRepository2
) : ViewModel() {
    //region State and actions
    private val search = MutableStateFlow("")
    fun changeSearch(search: String) {
        this.search.value = search
    }
    //endregion

    //region Countries
    val countries = MutableStateFlow<List<CountryItem>>(emptyList())
    //endregion

    //region Loading
    private val _loading = MutableStateFlow<Boolean>(false)
    /**
     * Read-only view so only this class can change the loading flag.
     */
    val loading = _loading.asStateFlow()
    //endregion
    init {
        // Countries starts as one fixed entry rather than empty, so observers get a non-empty list
        // at once.
        countries.value = listOf(CountryItem.CHINA)
    }

    /**
     * Fetches the countries once (the repository downloads them only while its table is empty),
     * then follows the search text: each match becomes a row with its flag image URL.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun loadCountries() {
        _loading.value = true
        try {
            repository.fetchCountries()
        } finally {
            _loading.value = false
        }
        search.flatMapLatest { repository.getCountriesBySearch(it) as Flow<List<ConfigEntry>> }
            .collect { entries ->
                countries.value = entries.map { CountryItem(it.name, it.code, UrlFlagModel(it.flag), false) }
            }
    }

}
