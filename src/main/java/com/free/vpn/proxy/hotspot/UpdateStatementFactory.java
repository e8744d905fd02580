/*
 * Room runs these statements: createQuery gives the SQL for the chosen index, and bind fills its ?
 * placeholders from one entity, numbered from 1 in the order they appear in that SQL.
 */
package com.free.vpn.proxy.hotspot;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.free.vpn.proxy.hotspot.data.model.country.CountryEntity;

/**
 * Update and delete statements keyed by an entity's primary key, chosen by index: 0 deletes a GPT
 * message, 1 updates a country, 2 (and any other) updates a website.
 */
public final class UpdateStatementFactory extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * Set once, so createQuery and bind always take the same case; the entity passed to bind must
     * be of the type that case casts to, or bind throws ClassCastException.
     */
    public final int index;
    public final Object dao;

    public UpdateStatementFactory(Object dao, RoomDatabase database, int index) {
        super(database);
        this.dao = dao;
        this.index = index;
    }

    @Override
    protected String createQuery() {
        switch (this.index) {
            case 0:
                return "DELETE FROM `GptMessage` WHERE `messageId` = ?";
            case 1:
                return "UPDATE OR ABORT `countries` SET `name` = ?,`code` = ?,`flag` = ? WHERE `name` = ?";
            default:
                return "UPDATE OR ABORT `websites` SET `url` = ?,`icon_url` = ?,`title` = ?,`added_at` = ? WHERE `url` = ?";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.index) {
            case 0:
                statement.bindString(1, ((ChatGptMessageEntity) entity).getId());
                return;
            case 1: {
                // The name fills both the SET value and the WHERE key, so the row found by name
                // keeps its name and takes the entity's code and flag.
                CountryEntity country = (CountryEntity) entity;
                statement.bindString(1, country.getName());
                statement.bindString(2, country.getCode());
                statement.bindString(3, country.getFlag());
                statement.bindString(4, country.getName());
                return;
            }
            default: {
                // The url is bound as both the new value and the key; icon and title go through
                // bindNullable because either may be null.
                WebSiteEntity site = (WebSiteEntity) entity;
                statement.bindString(1, site.getUrl());
                InsertStatementFactory.bindNullable(statement, 2, site.getIconUrl());
                InsertStatementFactory.bindNullable(statement, 3, site.getTitle());
                statement.bindLong(4, site.getAddedAt());
                statement.bindString(5, site.getUrl());
            }
        }
    }
}
