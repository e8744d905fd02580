package com.free.vpn.proxy.hotspot

import java.util.Calendar

/**
 * The support message sync's state: the moment the sync runs, against which the age of each
 * support request is measured (requests older than a day are not synced).
 */
class OrderFilterState(val calendar: Calendar = Calendar.getInstance())
