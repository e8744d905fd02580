/*
 * Keeps a Room table of countries seeded from the remote API and exposes prefix search over it as
 * a Flow. fetchCountries calls the network only when a read of up to 20 rows finds none, then
 * stores the mapped entities; getCountriesBySearch lets Room re-run its query whenever the
 * countries table changes. Both cast the injected dao to CountryDaoImpl to reach its database, so
 * any other CountryDao implementation throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot.data.remote.country

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.free.vpn.proxy.hotspot.ConfigEntry
import com.free.vpn.proxy.hotspot.CountryDao
import com.free.vpn.proxy.hotspot.CountryDaoImpl
import com.free.vpn.proxy.hotspot.CountryQueryCallable
import com.free.vpn.proxy.hotspot.CountryRepository2
import com.free.vpn.proxy.hotspot.RoomCallable
import com.free.vpn.proxy.hotspot.data.model.country.CountryEntity
import com.free.vpn.proxy.hotspot.data.model.country.asEntity
import com.free.vpn.proxy.hotspot.data.model.country.asModel
import com.free.vpn.proxy.hotspot.data.remote.api.country.CountryApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CountryRepository(
    private val api: CountryApi,
    private val dao: CountryDao,
) : CountryRepository2 {

    override suspend fun fetchCountries() {
        val countryDao = dao as CountryDaoImpl
        val query = RoomSQLiteQuery.acquire(
            "SELECT `countries`.`name` AS `name`, `countries`.`code` AS `code`, `countries`.`flag` AS `flag` FROM countries LIMIT 20",
            0
        )
        val countries = CoroutinesRoom.execute(
            countryDao.database,
            false,
            createCancellationSignal(),
            CountryQueryCallable(countryDao, query, 0)
        ) as List<*>
        // Any existing row counts as seeded; only an empty table falls through to the network.
        if (countries.isNotEmpty()) return
        // A network or parse failure is swallowed and leaves the table empty, so the next call
        // tries again.
        val response = runCatching { api.getCountries() }.getOrNull() ?: return
        val countriesEntity = response.mapNotNull { it.asEntity() }
        // Stores the fetched countries inside a transaction
        CoroutinesRoom.execute(countryDao.database, true, RoomCallable(3, countryDao, countriesEntity))
    }

    override fun getCountriesBySearch(search: String): Flow<List<ConfigEntry>> {
        val countryDao = dao as CountryDaoImpl
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM countries WHERE code LIKE ? || '%' OR name LIKE ? || '%' LIMIT 20",
            2
        )
        // Both placeholders get the same text, so searching "ge" matches rows whose code or name
        // starts with ge.
        query.bindString(1, search)
        query.bindString(2, search)
        val flow = CoroutinesRoom.createFlow(
            countryDao.database,
            false,
            arrayOf("countries"),
            CountryQueryCallable(countryDao, query, 1)
        )
        @Suppress("UNCHECKED_CAST")
        return flow.map { countries -> (countries as List<CountryEntity>).map { it.asModel() } }
    }
}
