package com.free.vpn.proxy.hotspot;

/**
 * Enumeration of media types
 */
public enum MediaType2 {
    /** for all devices */
    all,
    /** for aural readers */
    aural,
    /** for braille tactile feedback devices */
    braille,
    /** for paged braille printers */
    embossed,
    /** for handheld devices */
    handheld,
    /** for print media */
    print,
    /** for projected presentations, such as slides */
    projection,
    /** for color computer screens */
    screen,
    /** for speech synthesizers */
    speech,
    /** for media using a fixed-pitch character grid, such as teletypes, terminals, or portable devices with limited display capabilities */
    tty,
    /** for television-type devices */
    tv;

    /**
     * Constants carry no data. Ordinals follow declaration order, so inserting or reordering
     * constants changes what ordinal() returns.
     */
    private MediaType2() {
    }
}
