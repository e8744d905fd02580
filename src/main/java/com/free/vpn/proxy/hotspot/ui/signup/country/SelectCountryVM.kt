package com.free.vpn.proxy.hotspot.ui.signup.country

import androidx.lifecycle.ViewModel

import com.free.vpn.proxy.hotspot.CountryItem
import com.free.vpn.proxy.hotspot.CountryRepository2

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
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

}
