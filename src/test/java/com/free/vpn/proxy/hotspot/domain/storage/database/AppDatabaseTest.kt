/*
 * Exercises the app database the way the app builds it: the "adnap_bd" name, destructive fallback
 * from versions 1 to 20, the listed migrations, and the MainDatabaseCallback seed. Each test calls
 * open(), which records the instance so that close() shuts it after the test. The tests cover the
 * order lifecycle, replacing the server list and picking a server, chat message paging, seeded
 * website edits, and opening a hand-built version 34 file. The DAO calls go through the generated
 * Impl classes and the DaoCallable and DaoArgumentCallable wrappers, with the numeric codes passed
 * as they stand.
 */
package com.free.vpn.proxy.hotspot.domain.storage.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.ChatGptMessageDaoImpl
import com.free.vpn.proxy.hotspot.ChatGptMessageEntity
import com.free.vpn.proxy.hotspot.DaoArgumentCallable
import com.free.vpn.proxy.hotspot.DaoCallable
import com.free.vpn.proxy.hotspot.DatabaseMigrations
import com.free.vpn.proxy.hotspot.OrderEntity
import com.free.vpn.proxy.hotspot.ServerDaoImpl
import com.free.vpn.proxy.hotspot.ServerEntity
import com.free.vpn.proxy.hotspot.UpsertDao
import com.free.vpn.proxy.hotspot.WebSiteEntity
import com.free.vpn.proxy.hotspot.di.MainDatabaseCallback
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app database as the program builds it ("adnap_bd", its migrations and seed callback). */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Null if a test never opened the database, in which case close() does nothing.
     */
    private var db: AppDatabase? = null

    /**
     * Opening from versions 1 to 20 drops and recreates the tables. Files from any later version
     * must be carried forward by the listed migrations.
     */
    private fun open(): AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "adnap_bd")
        .allowMainThreadQueries()
        .fallbackToDestructiveMigrationFrom(*(1..20).toList().toIntArray())
        .addMigrations(
            DatabaseMigrations.first, DatabaseMigrations.second, DatabaseMigrations.third,
            DatabaseMigrations.fourth, DatabaseMigrations.fifth, DatabaseMigrations.sixth,
            DatabaseMigrations.seventh, DatabaseMigrations.eighth, DatabaseMigrations.ninth,
            DatabaseMigrations.tenth, DatabaseMigrations.eleventh, DatabaseMigrations.twelfth,
            DatabaseMigrations.thirteenth, DatabaseMigrations.fourteenth,
        )
        .addCallback(MainDatabaseCallback())
        .build().also { db = it }

    @After
    fun close() {
        db?.close()
    }

    /**
     * Only city, the VIP flag, the optimal flag and the load differ between rows. The group is
     * always openvpn_xor, which is why the queries below filter on that group.
     */
    private fun server(city: String, vip: Boolean, load: Int, optimal: Boolean = false) = ServerEntity(
        "$city.example", "g-$city", city, "DE", "Germany", "hoster", "", "cfg", "openvpn_xor", "",
        vip, false, false, optimal, false, false, false, load,
    )

    @Test
    fun orderIsStoredUnpaidThenPaidThenSent() {
        // Walks one order through three states: NOTPAY, then SUCCESS after markAsSuccess, then
        // sent after markAsSend.
        val dao = open().getOrderDao()
        val order = OrderEntity(
            "REF-1", "SSID-1", "p.month", "Month", 9.5f, "NOTPAY", "", "xxpay", 1L, 1L, "g1", "",
            "alipay", 0, 0, "", true, false, false, true,
        )
        dao.save(order).blockingAwait()

        val unpaid = dao.getNotPayedOrders().blockingGet().single()
        // The entity's positional arguments map to the named fields checked here, for example
        // "xxpay" to processingType.
        assertEquals(listOf("REF-1", "SSID-1", "xxpay", "alipay"), listOf(unpaid.orderRef, unpaid.paySessionId, unpaid.processingType, unpaid.payMethod))
        assertEquals(9.5f, unpaid.originalAmount)
        assertTrue(unpaid.promoCode && unpaid.isDiscountPromo)
        // While it is NOTPAY the order is not yet due for a postback.
        assertTrue(dao.getOrdersForPostBack().blockingGet().isEmpty())

        dao.markAsSuccess("REF-1").blockingAwait()
        assertTrue(dao.getNotPayedOrders().blockingGet().isEmpty())
        // Once paid, the order is listed for postback until markAsSend removes it.
        assertEquals("SUCCESS", dao.getOrdersForPostBack().blockingGet().single().status)
        dao.markAsSend("REF-1").blockingAwait()
        assertTrue(dao.getOrdersForPostBack().blockingGet().isEmpty())
    }

    @Test
    fun serverListIsReplacedAndTheBestServerPicked() = runBlocking {
        val dao = open().getServersDaoV2() as ServerDaoImpl
        // An "Old" row is inserted first, so the clear that follows has something to remove.
        CoroutinesRoom.execute(dao.database, true, DaoArgumentCallable(5, dao, listOf(server("Old", false, 1))))
        // As SaveServers does: empty the table, then store the new list.
        CoroutinesRoom.execute(dao.database, true, DaoCallable(dao, 2))
        CoroutinesRoom.execute(
            dao.database, true,
            DaoArgumentCallable(5, dao, listOf(server("Berlin", false, 80), server("Munich", false, 10, optimal = true), server("Paris", true, 5))),
        )

        // Munich is the only non-VIP row marked optimal, and its load of 10 is also below Berlin's
        // 80.
        assertEquals("Munich", dao.findBestServer(false, listOf("openvpn_xor"))?.city)
        // Paris is the only VIP row, so the VIP pick can only return it.
        assertEquals("Paris", dao.findRandomServer(true, listOf("openvpn_xor"))?.city)
        // No row has the shadowsocks group, so the lookup gives null.
        assertEquals(null, dao.findRandomServer(false, listOf("shadowsocks")))
        // The random pick covers only the non-VIP rows of the new list; "Old" is gone because the
        // table was cleared.
        assertTrue(dao.findRandomServer(false, listOf("openvpn_xor"))?.city in setOf("Berlin", "Munich"))
    }

    @Test
    fun chatMessagesAreCountedPagedNewestFirstAndAnEmptyReplyRemoved() = runBlocking {
        val dao = open().getChatGptMessageDao() as ChatGptMessageDaoImpl
        val question = ChatGptMessageEntity("q", "user", 1L, "Hi")
        val reply = ChatGptMessageEntity("a", "assistant", 2L, "Hello")
        val empty = ChatGptMessageEntity("e", "assistant", 3L, "")
        dao.insert(question, reply)
        dao.insert(empty)
        // The empty reply still counts as an assistant message at this point, which gives 2.
        assertEquals(1, dao.countUserMessages())
        assertEquals(2, dao.countAssistantMessages())

        // As SaveEmptyAiResponse does for a reply without text.
        CoroutinesRoom.execute(dao.db, true, DaoCallable(1, dao, empty))
        // A refresh with no key loads the first page of up to 10 items.
        val page = dao.getMessagesPagingSource().load(PagingSource.LoadParams.Refresh(null, 10, false))
        // Paging returns the newest first, by createdAt 2 then 1, and the empty reply deleted by
        // the previous step is absent.
        assertEquals(listOf(reply, question), (page as PagingSource.LoadResult.Page).data)
        // getAllMessages returns the oldest first.
        assertEquals(listOf(question, reply), dao.getAllMessages())
    }

    @Test
    fun seededWebsitesAreAddedEditedInPlaceAndDeleted() = runBlocking {
        val appDb = open()
        val dao = appDb.getWebSitesDao() as UpsertDao
        // Adds one url to the seeded websites.
        CoroutinesRoom.execute(dao.db, true, DaoCallable(9, dao, WebSiteEntity("https://a.example", null, "A", 10L)))
        // The same url again: the insert conflicts and the upsert updates the row instead.
        CoroutinesRoom.execute(dao.db, true, DaoCallable(9, dao, WebSiteEntity("https://a.example", null, "Renamed", 10L)))
        // Deletes one of the seeded urls.
        CoroutinesRoom.execute(dao.db, true, DaoCallable(8, dao, "https://pornhub.com"))

        // Reads every row straight from the websites table, newest added_at first.
        val rows = appDb.query("SELECT url, title FROM websites ORDER BY added_at DESC", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList()
        }
        // One row for the url, now carrying the new title, shows the second write updated the row
        // in place.
        assertEquals("https://a.example" to "Renamed", rows.first())
        // Six rows remain: the seeded ones plus the added url, minus the deleted one.
        assertEquals(6, rows.size)
    }

    @Test
    fun version34DatabaseMigratesToTheCurrentSchemaKeepingItsServers() {
        // The file is placed where Room will look for "adnap_bd"; the parent directory is created
        // because it may not exist yet.
        val file = context.getDatabasePath("adnap_bd").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            listOf(
                "CREATE TABLE `Servers` (`ip` TEXT NOT NULL, `guid` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `countryName` TEXT NOT NULL, `hoster` TEXT NOT NULL, `obsKey` TEXT NOT NULL, `config` TEXT NOT NULL, `group` TEXT NOT NULL, `subtype` TEXT NOT NULL, `isVip` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `isPersonal` INTEGER NOT NULL, `optimal` INTEGER NOT NULL, `isRunning` INTEGER NOT NULL, `radius` INTEGER NOT NULL, `load` INTEGER NOT NULL, PRIMARY KEY(`city`))",
                "CREATE TABLE `Orders` (`orderId` TEXT NOT NULL, `ssid` TEXT NOT NULL, `productId` TEXT NOT NULL, `productName` TEXT NOT NULL, `originalAmount` REAL NOT NULL, `status` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `processing` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `priceCohort` TEXT NOT NULL, `abTestLogic` TEXT NOT NULL, `payMethod` TEXT NOT NULL, `send` INTEGER NOT NULL, `datafeed_tracked` INTEGER NOT NULL, `from` TEXT NOT NULL, `promocode` INTEGER NOT NULL, `isTest` INTEGER NOT NULL, `isDiscount` INTEGER NOT NULL, `isNewYear` INTEGER NOT NULL, PRIMARY KEY(`orderId`))",
                "CREATE TABLE `SupportMessages` (`id` INTEGER NOT NULL, `message` TEXT NOT NULL, `read` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `GptMessage` (`messageId` TEXT NOT NULL, `role` TEXT, `createdAt` INTEGER NOT NULL, `content` TEXT, `isError` INTEGER NOT NULL DEFAULT 0, `isUiMessage` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`messageId`))",
                "CREATE TABLE `websites` (`url` TEXT NOT NULL, `icon_url` TEXT, `title` TEXT, `added_at` INTEGER NOT NULL, PRIMARY KEY(`url`))",
                "CREATE TABLE `countries` (`name` TEXT NOT NULL, `code` TEXT NOT NULL, `flag` TEXT NOT NULL, PRIMARY KEY(`name`))",
                "CREATE INDEX `index_countries_code` ON `countries` (`code`)",
                "CREATE INDEX `index_countries_name` ON `countries` (`name`)",
                "INSERT INTO Servers VALUES ('1.2.3.4', 'g', 'Oslo', 'NO', 'Norway', 'h', '', 'cfg', 'openvpn_xor', '', 0, 1, 0, 1, 0, 0, 7)",
            ).forEach(old::execSQL)
            // Setting user_version to 34 makes open() run the migrations from 34 upward instead of
            // the destructive fallback.
            old.version = 34
        }

        val dao = open().getServersDaoV2() as ServerDaoImpl
        // Oslo is the only row and has optimal set, so the best-server lookup returns it after
        // migration.
        val kept = dao.findBestServer(false, listOf("openvpn_xor"))!!
        assertEquals(listOf("Oslo", "1.2.3.4"), listOf(kept.city, kept.ip))
        // The version 34 table has no isTrial column, so the migrated row must hold false there.
        assertFalse(kept.isTrial)
    }
}
