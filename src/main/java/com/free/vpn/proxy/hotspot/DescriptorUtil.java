package com.free.vpn.proxy.hotspot;

import java.util.logging.Logger;

/**
 * Shared helpers and empty arrays for descriptors.
 */
public abstract class DescriptorUtil {

    /**
     * Prefixes the name with the enclosing type's full name, or else with the file's package if it has one.
     */
    public static String qualifyName(FileDescriptor file, MessageDescriptor enclosingType,
                              String name) {
        // Example: package "foo" with name "Bar" gives "foo.Bar". Enclosing "foo.Outer" gives
        // "foo.Outer.Bar". The package is not added again, since the enclosing full name is used
        // as is.
        String resolvedName;
        if (enclosingType != null) {
            resolvedName = enclosingType.fullName + '.' + name;
        } else {
            String packageName = file.proto.getPackage();
            if (packageName.isEmpty()) {
                resolvedName = name;
            } else {
                resolvedName = packageName + '.' + name;
            }
        }
        return resolvedName;
    }

    public static final Logger logger =
            Logger.getLogger(DescriptorUtil.class.getName());


    /**
     * Shared zero-length arrays spare an allocation for every empty descriptor list.
     */
    public static final int[] emptyInts = {};
    public static final MessageDescriptor[] emptyDescriptors = {};
    public static final FieldDescriptor3[] emptyFields = {};
    public static final EnumDescriptor[] emptyEnums = {};
    public static final ExtensionDescriptor[] emptyExtensions = {};
    public static final OneofDescriptor[] emptyOneofs = {};

}
