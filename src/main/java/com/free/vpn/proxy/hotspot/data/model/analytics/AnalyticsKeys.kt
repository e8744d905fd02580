/*
 * Holds shared parameter names for analytics events in this module. Being internal, they are
 * visible to any code in the module and to nothing outside it. Event classes such as
 * AppLaunchEvent and AttributionReceivedEvent use them as map keys in createParams.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

internal const val KEY_COHORT = "PriceCohort"

internal const val KEY_OPEN_COUNTER = "AppLaunchCounter"

internal const val KEY_UI_TEST_ID = "SbsUITestID"

internal const val KEY_UI_TEST_TYPE = "SbsUITestType"

internal const val KEY_PROTOCOL_TEST_ID = "ProtocolTestID"

internal const val KEY_PROTOCOL_TEST_TYPE = "ProtocolTestType"

internal const val KEY_PERSONAL_SERVERS_SCREEN_TEST_ID = "PersonalServersScreenTestID"

internal const val K_SPEC_OFFER = "birthdayOffer"

internal const val KEY_SPECIAL_OFFER_TEST_ID = "SpecialOfferTestID"

internal const val KEY_SUBSCRIPTION_SCREEN_TEST_ID = "SubscriptionScreenTestID"

internal const val KEY_TRIAL_TEST_ID = "TrialTestID"

internal const val KEY_LIFETIME_SUBSCRIPTION_TYPE = "LifetimeSubscriptionType"

internal const val SUBSCRIPTION_TYPE = "SubscriptionType"

internal const val HALF_YEAR_PRICE = "HalfYearPrice"

internal const val YEAR_PRICE = "YearPricePrice"

internal const val MONTH_PRICE = "MonthPrice"

internal const val SUBSCRIPTION_STATE = "SubscriptionState"

internal const val EVENT = "event"

internal const val ACTION = "action"

internal const val ORDER_ID = "OrderId"

internal const val AMOUNT = "Amount"

/**
 * Same string as the private KEY_MESSAGE in AdwordsPostbackLandingEvent.
 */
internal const val MESSAGE = "message"

/**
 * AppLaunchEvent sets this key to a fixed value.
 */
internal const val APP_SOURCE_TYPE = "TrafficSourceType"

internal const val KEY_EMAIL = "email"

internal const val KEY_TRANSACTION_ID = "transactionId"

internal const val KEY_PROCESSING_ID = "processingID"

/**
 * Its string differs from ORDER_ID's "OrderId", so the two keys stay separate entries in one
 * params map.
 */
internal const val KEY_ORDER_ID = "orderRef"

internal const val KEY_PERIOD = "period"

internal const val KEY_ZONE_ID = "zoneId"

internal const val KEY_MERCHANT_ID = "mchid"

internal const val KEY_OUT_TRANSACTION_ID = "outtransactionid"

internal const val KEY_AMOUNT_FORMATTED = "orderfee"

internal const val KEY_CAMPAIGN_NAME = "campaignName"

internal const val KEY_CAMPAIGN_ID = "campaignid"

internal const val KEY_APP = "app"

/**
 * An alias, so KEY_ACTION and ACTION write the same map entry.
 */
internal const val KEY_ACTION = ACTION

internal const val KEY_PLATFORM = "platform"

internal const val KEY_AMOUNT = "amount"

internal const val KEY_IDFA = "idfa"

internal const val KEY_TRAFFIC_SOURCE = "trafficSource"

internal const val KEY_SOURCE = "source"

internal const val KEY_SOURCE_1 = "source1"

/**
 * Same string as the private KEY_GCLID in AdwordsPostbackLandingEvent.
 */
internal const val KEY_GOOGLE_CLICK_ID = "gclid"

internal const val KEY_UTM_TERM = "utmterm"

/**
 * Used by both AppLaunchEvent and AttributionReceivedEvent.
 */
internal const val KEY_CLICK_ID = "clickId"

internal const val KEY_LAND = "land"

internal const val KEY_PROVIDER = "provider"

internal const val KEY_INSTALL_DATE = "installDate"

/**
 * AttributionReceivedEvent writes "true" or "false" here, depending on whether a click id is
 * present.
 */
internal const val KEY_CLICK_ID_RECEIVED = "received"

internal const val KEY_APP_VERSION = "appVersion"

/**
 * Written by AppLaunchEvent as "true" or "false".
 */
internal const val KEY_AUTHORIZED = "isAuthorized"
