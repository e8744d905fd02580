/*
 * Builds the FAQ list once, at construction, from the faq config in the app config store, and
 * exposes it as a StateFlow for the screen to collect. Entries whose model conversion returns null
 * are dropped. The account web address is filled into option data, and every entry starts
 * collapsed. After that, changeStatus flips one entry's expanded flag by publishing a new list.
 */
package com.free.vpn.proxy.hotspot.ui.faq

import androidx.lifecycle.ViewModel
import com.free.vpn.proxy.hotspot.AppConfigStore
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.FaqItem
import com.free.vpn.proxy.hotspot.FaqModel
import com.free.vpn.proxy.hotspot.StringUtils
import com.free.vpn.proxy.hotspot.data.model.config.asModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Locale

class FaqViewModel(private val settingsStore: AppConfigStore) : ViewModel() {

    /**
     * Loaded once here; nothing else calls loadItems, so later config changes are not picked up.
     */
    private val _items = MutableStateFlow(loadItems())
    val items: StateFlow<List<FaqItem>> = _items.asStateFlow()

    private fun loadItems(): List<FaqItem> {
        // A missing config or item list gives an empty list rather than null.
        return settingsStore.faqConfig?.items?.mapNotNull {
            it.asModel()
                ?.let(::resolvePlaceHolders)
                ?.let { item -> FaqItem(model = item, expanded = false) }
        } ?: emptyList()
    }

    // Replaces the account web site placeholder in the options' data with the real address
    private fun resolvePlaceHolders(model: FaqModel): FaqModel {
        val mainData = model.mainOption?.data.orEmpty()
        // Only the main option's data is checked; when it holds the placeholder, both options get
        // the address, and a null secondary option stays null.
        return if (mainData.contains("{ACCOUNT_WEB_SITE}")) {
            model.copy(
                mainOption = model.mainOption?.copyWithData(
                    StringUtils.replace(
                        mainData,
                        "{ACCOUNT_WEB_SITE}",
                        ConfigStore.getAccountWebUrl()
                    )
                ),
                secondaryOption = model.secondaryOption?.let { secondaryOption ->
                    secondaryOption.copyWithData(
                        StringUtils.replace(
                            secondaryOption.data,
                            "{ACCOUNT_WEB_SITE}",
                            ConfigStore.getAccountWebUrl()
                        )
                    )
                }
            )
        } else model
    }


    /**
     * A new list is built and assigned rather than edited in place, so the StateFlow sees a
     * different value and emits; an unknown id leaves the list as it is. Example: items A
     * (collapsed) and B (expanded) with B's id give A (collapsed) and B (collapsed).
     */
    fun changeStatus(id: String) {
        val list = _items.value.toMutableList()
        val index = list.indexOfFirst { it.model.id == id }
        if (index != -1) {
            list[index] = list[index].copy(expanded = !list[index].expanded)
            _items.value = list
        }
    }

    fun getLocale(): Locale = ConfigStore.getLocale().locale

}
