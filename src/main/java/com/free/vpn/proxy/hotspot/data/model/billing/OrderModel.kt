/*
 * Declares two string constants; FACTS_NAME_DEFAULT is visible only in this file.
 */
package com.free.vpn.proxy.hotspot.data.model.billing

const val KEY_PERSONAL = "personal"

private const val FACTS_NAME_DEFAULT = "default"
