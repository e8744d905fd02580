package com.free.vpn.proxy.hotspot.support

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.ConfigEntry
import com.free.vpn.proxy.hotspot.data.remote.api.country.CountryApi
import com.free.vpn.proxy.hotspot.data.remote.country.CountryRepository
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Countries load through CountryRepository into the app database and are searched there. The
 * countries service is the backend stand-in; CountryApi is built as DependencyFactory builds it,
 * with the stand-in's address in place of the public host.
 */
@RunWith(RobolectricTestRunner::class)
class CountryRepositoryTest {
    private val backend = SupportBackend()
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    private fun repository(baseUrl: String) = CountryRepository(
        Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor()).build())
            .build().create(CountryApi::class.java),
        db.getCountryDao(),
    )

    @Test
    fun countriesAreFetchedOnceStoredAndSearched() = runBlocking {
        backend.post("admin/country", "name=Austria&root=%2B4&suffixes=3&png=https://flags.example/at.png")
        // several suffixes: only the root is the code
        backend.post("admin/country", "name=Australia&root=%2B6&suffixes=1,2&png=https://flags.example/au.png")
        // no flag: dropped
        backend.post("admin/country", "name=Atlantis&root=%2B9&suffixes=9")
        val repository = repository(backend.base)

        repository.fetchCountries()
        assertEquals(
            setOf(ConfigEntry("+43", "https://flags.example/at.png", "Austria"), ConfigEntry("+6", "https://flags.example/au.png", "Australia")),
            repository.getCountriesBySearch("Au").first().toSet(),
        )
        assertEquals(listOf("Austria"), repository.getCountriesBySearch("+43").first().map { it.name })

        // The table is filled, so a second fetch asks nothing and keeps the rows.
        backend.post("admin/country", "name=Aruba&root=%2B2&suffixes=97&png=https://flags.example/aw.png")
        repository.fetchCountries()
        assertEquals(2, repository.getCountriesBySearch("A").first().size)
    }

    @Test
    fun aFailedFetchLeavesTheTableEmpty() = runBlocking {
        backend.stop()
        val repository = repository(backend.base)
        repository.fetchCountries()
        assertEquals(emptyList<ConfigEntry>(), repository.getCountriesBySearch("").first())
    }
}
