/*
 * Builds one of two values for a BuiltInTypes owner, depending on kind. Kind 0 gives a list of
 * four package views from the owner's module: built-ins, collections, ranges and annotation. Any
 * other kind gives lookup tables that link each primitive type kind to its array type and link
 * primitive and array types in both directions.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class MappedFactory implements Function0 {
  public final int kind;
  public final BuiltInTypes owner;

  public MappedFactory(BuiltInTypes builtInTypes, int i) {
    this.kind = i;
    this.owner = builtInTypes;
  }

  @Override
  public final Object invoke() {
    // Any kind other than 0 skips the switch and goes on to build the tables.
    int i = this.kind;
    BuiltInTypes builtInTypes = this.owner;
    switch (i) {
      case 0: {
        return Arrays.asList(new PackageView[]{builtInTypes.getModule().getPackage(PackageNames.BUILT_INS), builtInTypes.getModule().getPackage(PackageNames.COLLECTIONS), builtInTypes.getModule().getPackage(PackageNames.RANGES), builtInTypes.getModule().getPackage(PackageNames.ANNOTATION)});
      }
    }
    EnumMap enumMap = new EnumMap<>(PrimitiveTypeKind.class);
    HashMap hashMap = new HashMap();
    HashMap hashMap2 = new HashMap();
    PrimitiveTypeKind[] primitiveTypeKindArray = PrimitiveTypeKind.values();
    int n = primitiveTypeKindArray.length;
    // For each kind, enumMap maps the kind to its array type, hashMap maps the element type to the
    // array type, and hashMap2 maps the reverse. A type seen twice overwrites its earlier entry.
    for (int i2 = 0; i2 < n; ++i2) {
      PrimitiveTypeKind primitiveTypeKind = primitiveTypeKindArray[i2];
      NullableAnyType simpleType = BuiltInTypes.getBuiltInType(builtInTypes, primitiveTypeKind.typeName.asString());
      NullableAnyType simpleType2 = BuiltInTypes.getBuiltInType(builtInTypes, primitiveTypeKind.arrayTypeName.asString());
      enumMap.put(primitiveTypeKind, simpleType2);
      hashMap.put(simpleType, simpleType2);
      hashMap2.put(simpleType2, simpleType);
    }
    return new LookupTables(enumMap, hashMap, hashMap2);
  }
}
