package com.free.vpn.proxy.hotspot

// Other names the callers give the app database's DAOs.
typealias RemoteConfigDao = TagInterface
typealias WebsitesDao = MarkerInterfaceD
typealias WebsitesDaoImpl = UpsertDao
typealias CountryDaoImpl = RoomUpsertDao
typealias SupportMessageDaoImpl = SubscriptionDaoImpl
