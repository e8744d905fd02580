/*
 * End-tag token whose toString renders as </name>, or as </(unset)> while tagName is null.
 */
package com.free.vpn.proxy.hotspot;

public final class EndTagToken extends BaseStartTag {

    public EndTagToken() {
        this.type = TokenType.EndTag;
    }

    @Override
    public String toString() {
        return VpnUtils.appendTwo(new StringBuilder("</"), this.tagName == null ? "(unset)" : this.tagName, ">");
    }
}
