/*
 * Start tag token whose reset also drops its attributes and whose text form lists attributes only
 * when some are not internal.
 */
package com.free.vpn.proxy.hotspot;

/**
 * A start tag token.
 *
 */
public final class StartTagToken extends BaseStartTag {
    public StartTagToken() {
        super();
        type = TokenType.StartTag;
    }
    @Override
    public Token copy() {
        reset();
        return this;
    }

    @Override
    public BaseStartTag reset() {
        // Clears attributes after the base reset so a reused token starts with none.
        super.reset();
        attributes = null;
        return this;
    }

    @Override
    public String toString() {
        // "<" + name + " " + attributes.toString() + ">", attributes only when a non-internal one exists
        final StringArray attributes = this.attributes;
        if (attributes != null) {
            int count = 0;
            // Counts only non-internal keys; for example, a tag whose two attributes are both
            // internal gives count 0, so the plain form without a space is returned.
            for (int i = 0; i < attributes.size; i++) {
                if (!StringArray.isInternalKey(attributes.keys[i])) {
                    count++;
                }
            }
            if (count > 0) {
                StringBuilder builder = new StringBuilder("<");
                builder.append(this.getTagName());
                builder.append(" ");
                return VpnUtils.appendAll(builder, this.attributes.toString(), ">");
            }
        }
        return VpnUtils.appendAll(new StringBuilder("<"), this.getTagName(), ">");
    }
}
