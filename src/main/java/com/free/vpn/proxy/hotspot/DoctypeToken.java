/*
 * Reusable tokenizer token for a DOCTYPE declaration, collecting its name, public and system
 * identifiers and quirks flag in builders.
 */
package com.free.vpn.proxy.hotspot;

public final class DoctypeToken extends BaseTransport {
    public final StringBuilder name = new StringBuilder();
    public String pubSysKey = null;
    public final StringBuilder publicIdentifier = new StringBuilder();
    public final StringBuilder systemIdentifier = new StringBuilder();
    public boolean forceQuirks = false;

    public DoctypeToken() {
        super((Object) null);
        // Marks this token as TokenType.Doctype in the inherited data field.
        data = TokenType.Doctype;
    }

    @Override // com.free.vpn.proxy.hotspot.BaseTransport
    public final BaseTransport copy() {
        clearBuilder(name);
        pubSysKey = null;
        clearBuilder(publicIdentifier);
        clearBuilder(systemIdentifier);
        forceQuirks = false;
        return this;
    }
}
