/*
 * Groups a header with a list of items and a list of footers; the three references are set once in
 * the constructor.
 */
package com.free.vpn.proxy.hotspot;

import java.util.List;

public final class ListGroup {
    public final List items;
    public final GroupHeader header;
    public final List footers;

    public ListGroup(List items, GroupHeader header, List footers) {
        this.items = items;
        this.header = header;
        this.footers = footers;
    }
}
