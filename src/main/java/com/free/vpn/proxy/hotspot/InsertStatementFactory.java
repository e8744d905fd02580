/*
 * One EntityInsertionAdapter serves several tables: the index given at construction picks both the
 * INSERT SQL that createQuery returns and how bind maps an entity's fields onto its placeholders.
 * The caller must pass entities of the class the index expects, because bind casts without
 * checking and a mismatch throws ClassCastException. Any index outside 0 to 4 falls to the
 * websites statement and binding, so 5, 6 and 7 all insert websites.
 */
package com.free.vpn.proxy.hotspot;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.free.vpn.proxy.hotspot.data.model.country.CountryEntity;

/**
 * Insert statements of the app database's DAOs, chosen by index: 0 Orders, 1 Servers, 2 countries,
 * 3 GptMessage, 4 SupportMessages, 7 websites. Orders, Servers and GptMessage replace a row with
 * the same key, SupportMessages keeps the stored row (and its read flag); countries and websites
 * abort on a conflict, so their upsert adapters fall back to the update statement.
 */
public final class InsertStatementFactory extends EntityInsertionAdapter<Object> {
    /**
     * Chooses the table for both createQuery and bind, and stays fixed for the adapter's life.
     */
    public final int index;
    public final Object dao;

    public InsertStatementFactory(Object dao, RoomDatabase database, int index) {
        super(database);
        this.dao = dao;
        this.index = index;
    }

    @Override
    protected String createQuery() {
        // Each statement's column list fixes the placeholder order that the matching bind case
        // follows, so a column added here needs its bind at the same position.
        switch (this.index) {
            case 0:
                // Several Orders columns take differently named getters: ssid gets the pay session
                // id, priceCohort the sbs group id, from the order type, and isNewYear the
                // discount-promo flag.
                return "INSERT OR REPLACE INTO `Orders` (`orderId`,`ssid`,`productId`,`productName`,`originalAmount`,`status`,`transactionId`,`processing`,`createdAt`,`updatedAt`,`priceCohort`,`abTestLogic`,`payMethod`,`send`,`datafeed_tracked`,`from`,`promocode`,`isTest`,`isDiscount`,`isNewYear`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `Servers` (`ip`,`guid`,`city`,`country`,`countryName`,`hoster`,`obsKey`,`config`,`group`,`subtype`,`isVip`,`isFree`,`isPersonal`,`optimal`,`isRunning`,`radius`,`isTrial`,`load`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT INTO `countries` (`name`,`code`,`flag`) VALUES (?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `GptMessage` (`messageId`,`role`,`createdAt`,`content`,`isError`,`isUiMessage`) VALUES (?,?,?,?,?,?)";
            case 4:
                return "INSERT OR IGNORE INTO `SupportMessages` (`id`,`message`,`read`) VALUES (?,?,?)";
            default:
                return "INSERT INTO `websites` (`url`,`icon_url`,`title`,`added_at`) VALUES (?,?,?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        // Placeholders are 1-based and follow the column order of the matching createQuery case.
        // The nullable columns (GptMessage role and content, website icon and title) go through
        // bindNullable. The rest call bindString directly.
        switch (this.index) {
            case 0: {
                OrderEntity order = (OrderEntity) entity;
                statement.bindString(1, order.getOrderId());
                statement.bindString(2, order.getPaySessionId());
                statement.bindString(3, order.getProductId());
                statement.bindString(4, order.getProductName());
                statement.bindDouble(5, order.getOriginalAmount());
                statement.bindString(6, order.getStatus());
                statement.bindString(7, order.getTransactionId());
                statement.bindString(8, order.getProcessingType());
                statement.bindLong(9, order.getCreatedAt());
                statement.bindLong(10, order.getUpdatedAt());
                statement.bindString(11, order.getSbsGroupId());
                statement.bindString(12, order.getAbTestLogic());
                statement.bindString(13, order.getPayMethod());
                statement.bindLong(14, order.getSend());
                statement.bindLong(15, order.getDataFeedTracked());
                statement.bindString(16, order.getOrderType());
                // Boolean fields are stored as the integers 1 or 0, since SQLite has no boolean
                // type.
                statement.bindLong(17, order.getPromoCode() ? 1L : 0L);
                statement.bindLong(18, order.isTest() ? 1L : 0L);
                statement.bindLong(19, order.isDiscount() ? 1L : 0L);
                statement.bindLong(20, order.isDiscountPromo() ? 1L : 0L);
                return;
            }
            case 1: {
                ServerEntity server = (ServerEntity) entity;
                statement.bindString(1, server.getIp());
                statement.bindString(2, server.getGuid());
                statement.bindString(3, server.getCity());
                statement.bindString(4, server.getCountry());
                statement.bindString(5, server.getCountryName());
                statement.bindString(6, server.getHoster());
                statement.bindString(7, server.getObsKey());
                statement.bindString(8, server.getConfig());
                statement.bindString(9, server.getGroup());
                statement.bindString(10, server.getSubtype());
                statement.bindLong(11, server.isVip() ? 1L : 0L);
                statement.bindLong(12, server.isFree() ? 1L : 0L);
                statement.bindLong(13, server.isPersonal() ? 1L : 0L);
                statement.bindLong(14, server.getOptimal() ? 1L : 0L);
                statement.bindLong(15, server.isRunning() ? 1L : 0L);
                statement.bindLong(16, server.getRadius() ? 1L : 0L);
                statement.bindLong(17, server.isTrial() ? 1L : 0L);
                statement.bindLong(18, server.getLoad());
                return;
            }
            case 2: {
                CountryEntity country = (CountryEntity) entity;
                statement.bindString(1, country.getName());
                statement.bindString(2, country.getCode());
                statement.bindString(3, country.getFlag());
                return;
            }
            case 3: {
                ChatGptMessageEntity message = (ChatGptMessageEntity) entity;
                statement.bindString(1, message.getId());
                bindNullable(statement, 2, message.getRole());
                statement.bindLong(3, message.getCreatedAt());
                bindNullable(statement, 4, message.getMessage());
                statement.bindLong(5, message.isError() ? 1L : 0L);
                statement.bindLong(6, message.isUiMessage() ? 1L : 0L);
                return;
            }
            case 4: {
                SupportMessageItem message = (SupportMessageItem) entity;
                // This table's key is bound as a number, unlike the text keys bound in the other
                // cases.
                statement.bindLong(1, message.getId());
                statement.bindString(2, message.getMessage());
                statement.bindLong(3, message.getRead() ? 1L : 0L);
                return;
            }
            default: {
                WebSiteEntity site = (WebSiteEntity) entity;
                statement.bindString(1, site.getUrl());
                bindNullable(statement, 2, site.getIconUrl());
                bindNullable(statement, 3, site.getTitle());
                statement.bindLong(4, site.getAddedAt());
            }
        }
    }

    /**
     * Binds SQL NULL for a null value and the string otherwise; package-private, so other code in
     * this package can call it too.
     */
    static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
