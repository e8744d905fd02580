package com.free.vpn.proxy.hotspot

import com.google.gson.reflect.TypeToken

/** Gson type of a List<String>. */
class StringListTypeToken : TypeToken<List<String>>()
