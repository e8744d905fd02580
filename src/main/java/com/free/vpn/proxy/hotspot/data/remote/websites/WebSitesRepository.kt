/*
 * Keeps saved websites in the Room table websites, taking title and icon from IWebsitesApi when a
 * site is added. Each method reaches WebsitesDaoImpl's database through CoroutinesRoom: writes run
 * as suspending transactions, and reads come back as a Flow ordered newest first.
 */
package com.free.vpn.proxy.hotspot.data.remote.websites

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal

import com.free.vpn.proxy.hotspot.DaoCallable
import com.free.vpn.proxy.hotspot.WebSiteEntity
import com.free.vpn.proxy.hotspot.WebSiteRepository
import com.free.vpn.proxy.hotspot.WebsiteModel
import com.free.vpn.proxy.hotspot.WebsiteQueryCallable
import com.free.vpn.proxy.hotspot.WebsitesDao
import com.free.vpn.proxy.hotspot.WebsitesDaoImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class WebSitesRepository(private val dao: WebsitesDao, private val api: IWebsitesApi) :
    WebSiteRepository {
    
    /**
     * Returns false and stores nothing when the api yields null. Otherwise it saves the fetched
     * data with the current time as addedAt, which sets its place in getWebSites.
     */
    override suspend fun addNewSite(url: String): Boolean {
        api.retrieveTitleAndIcon(url)?.let { item ->
            val entity = WebSiteEntity(
                url = item.url,
                iconUrl = item.iconUrl,
                title = item.title,
                addedAt = System.currentTimeMillis()
            )
            // Requires dao to be a WebsitesDaoImpl, because its db is needed; any other
            // WebsitesDao makes this cast throw ClassCastException.
            val websitesDao = dao as WebsitesDaoImpl
            // Writes the entity in a transaction
            CoroutinesRoom.execute(websitesDao.db, true, DaoCallable(9, websitesDao, entity))
            return true
        }
        return false
    }
    
    override suspend fun deleteSite(url: String) {
        val websitesDao = dao as WebsitesDaoImpl
        // Removes the row with this url in a transaction
        CoroutinesRoom.execute(websitesDao.db, true, DaoCallable(8, websitesDao, url))
    }
    
    /**
     * Reads the row first so that url, icon and addedAt are kept and only the title changes,
     * leaving the list order unchanged. An unknown url writes nothing.
     */
    override suspend fun editSite(url: String, title: String) {
        val websitesDao = dao as WebsitesDaoImpl
        // The 1 is the count of bind arguments, matching the single placeholder.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM websites WHERE url = ?", 1)
        query.bindString(1, url)
        // Lets the read be cancelled with the calling coroutine.
        val signal = createCancellationSignal()
        // Runs outside a transaction and yields a single nullable entity, which is null when no
        // row matches.
        val found = CoroutinesRoom.execute(
            websitesDao.db,
            false,
            signal,
            WebsiteQueryCallable(websitesDao, query, 0)
        ) as WebSiteEntity?
        found?.let { item ->
            val entity = WebSiteEntity(
                url = item.url,
                iconUrl = item.iconUrl,
                title = title,
                addedAt = item.addedAt
            )
            // Uses the same write as addNewSite.
            CoroutinesRoom.execute(websitesDao.db, true, DaoCallable(9, websitesDao, entity))
        }
    }
    
    /**
     * Room re-queries this cold Flow and emits again whenever the websites table changes.
     */
    override fun getWebSites(): Flow<List<WebsiteModel>> {
        val websitesDao = dao as WebsitesDaoImpl
        val query = RoomSQLiteQuery.acquire(
            "SELECT `websites`.`url` AS `url`, `websites`.`icon_url` AS `icon_url`, `websites`.`title` AS `title`, `websites`.`added_at` AS `added_at` FROM websites ORDER BY added_at DESC",
            0
        )
        val entities = CoroutinesRoom.createFlow(
            websitesDao.db,
            false,
            arrayOf("websites"),
            WebsiteQueryCallable(websitesDao, query, 1)
        ) as Flow<List<WebSiteEntity>>
        // Drops addedAt, which only served the ORDER BY.
        return entities.map { items ->
            items.map { item ->
                WebsiteModel(
                    url = item.url,
                    iconUrl = item.iconUrl,
                    title = item.title
                )
            }
        }
    }
}
