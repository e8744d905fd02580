/*
 * Exposes a reflection field as the member of a JavaMemberBase wrapper.
 */
package com.free.vpn.proxy.hotspot

import java.lang.reflect.Field
import java.lang.reflect.Member

internal class FieldMemberWrapper(private val field: Field) : JavaMemberBase() {
    override val member: Member get() = this.field
}
