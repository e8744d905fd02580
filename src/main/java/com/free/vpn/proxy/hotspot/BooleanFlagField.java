/*
 * Reads and writes one boolean stored as a single bit inside an int of packed flags, at the bit
 * position offset passed to FlagField.
 */
package com.free.vpn.proxy.hotspot;

public final class BooleanFlagField extends FlagField {

    public BooleanFlagField(int offset) {
        super(offset, 1);
    }

    public final Boolean get(int flags) {
        // Example: with offset 3, flags 0b1000 gives true and flags 0b0111 gives false.
        Boolean b = ((flags & (1 << offset)) != 0);

        if (b == null) {
            String message = String.format("@NotNull method %s.%s must not return null",
                    "kotlin/reflect/jvm/internal/impl/metadata/deserialization/Flags$BooleanFlagField", "get");
            throw new IllegalStateException(message);
        } else {
            return b;
        }
    }

    public final int toFlags(Boolean value) {
        // Example: true with offset 3 gives 8, and false gives 0, so results for several fields
        // can be ORed together.
        return (value ? (1 << offset) : 0);
    }
}
