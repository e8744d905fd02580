/*
 * Declares read access to a Kotlin type, an attribute map, a qualified name and a source element.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

import java.util.Map;

public interface Descriptor {

  KotlinType getType();

  Map getAttributes();

  FqName getConfig();

  SourceElement getSource();
}
