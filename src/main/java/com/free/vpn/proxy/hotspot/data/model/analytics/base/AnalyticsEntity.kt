/*
 * Room entity for one analytics event row in the AnalyticsEvents table, with a serialized data
 * payload and a locked flag.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.base

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AnalyticsEvents")
class AnalyticsEntity(
    @ColumnInfo(name = "name") var eventName: String,
    @ColumnInfo(name = "projectId") var projectId: Int,
    @ColumnInfo(name = "uuid") var uuid: String,
    @ColumnInfo(name = "data") var data: String,
    @ColumnInfo(name = "timestamp") var eventTimestamp: Long,
    @ColumnInfo(name = "locked") var locked: Boolean = false,
) {
    /**
     * Left at 0 so that Room assigns the id when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0
}
