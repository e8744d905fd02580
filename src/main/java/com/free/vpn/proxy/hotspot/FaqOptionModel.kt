/*
 * Holds one FAQ entry; copyWithData keeps title, titleCn and type and replaces only data.
 */
package com.free.vpn.proxy.hotspot

data class FaqOptionModel(
	val title: String,
	val titleCn: String,
	val type: FaqOptionType,
	val data: String
) {
	fun copyWithData(data: String): FaqOptionModel {
		return copy(data = data)
	}
}
