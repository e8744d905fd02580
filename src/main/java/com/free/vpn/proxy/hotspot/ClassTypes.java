package com.free.vpn.proxy.hotspot;

public abstract class ClassTypes {

    public static final QualifiedName JAVA_LANG_CLASS = new QualifiedName("java.lang.Class");
}
