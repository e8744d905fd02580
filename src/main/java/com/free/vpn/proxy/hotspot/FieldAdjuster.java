/*
 * Corrects a parsed date-field value, choosing the rule by the variant set at construction.
 */
package com.free.vpn.proxy.hotspot;

public final class FieldAdjuster extends BaseFieldAdjuster {
    public final int variant;

    public FieldAdjuster(int field, int variant) {
        super(field);
        this.variant = variant;
    }

    @Override
    public final int adjust(DateSymbols symbols, int value) {
        switch (variant) {
            case 0:
                // Only two-digit values are adjusted. With baseYear 1900 and twoDigitYearStart 50,
                // 30 becomes 2030 and 70 becomes 1970.
                if (value < 100) {
                    int year = symbols.baseYear + value;
                    value = value < symbols.twoDigitYearStart ? year + 100 : year;
                }
                return value;
            case 1:
                // Moves a one-based value to zero-based.
                return value - 1;
            case 2:
                // Adds one, but 7 wraps to 1.
                return value == 7 ? 1 : value + 1;
            case 3:
                // Maps 24 to 0 and leaves other values unchanged.
                return value == 24 ? 0 : value;
            default:
                // Every other variant maps 12 to 0.
                return value == 12 ? 0 : value;
        }
    }
}
