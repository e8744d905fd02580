/*
 * DatedItem that also carries a name string alongside the date, header and author passed to its
 * parent.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Date;

public final class NamedDateEntry extends DatedItem {
    public final String name;

    public NamedDateEntry(Date date, String header, Author author, String name) {
        super(date, header, author);
        this.name = name;
    }
}
