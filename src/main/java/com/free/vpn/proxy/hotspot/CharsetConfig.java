/*
 * Holds output settings (a charset, an escape mode, indent and padding) and derives a charset kind
 * when an encoder is created. prepareEncoder makes a fresh encoder from the current charset,
 * stores it in a per-thread holder and sets charsetKind, so charsetKind reflects the most recent
 * call rather than the charset field itself. clone copies the settings and looks up charset and
 * mode again by name.
 */
package com.free.vpn.proxy.hotspot;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public final class CharsetConfig implements Cloneable {
    // 1 for US-ASCII, 2 for any UTF charset, 3 for every other charset
    public int charsetKind;
    public EscapeMode mode = EscapeMode.base;
    /**
     * super.clone copies this reference, so a clone shares the same holder; each thread still sees
     * only the encoder it stored.
     */
    public final ThreadLocal encoderHolder = new ThreadLocal<>();
    public final boolean enabled;
    public final int indent;
    public int padding;
    public Charset charset;

    public CharsetConfig() {
        enabled = true;
        indent = 1;
        padding = 1;
        charset = Charset.forName("UTF8");
    }

    @Override
    public final CharsetConfig clone() {
        CharsetConfig tmp = null;
        try {
          tmp = (CharsetConfig)super.clone();
        } catch(CloneNotSupportedException e) {
          throw new RuntimeException(e);
        }

        tmp.charset = Charset.forName(this.charset.name());
        tmp.mode = EscapeMode.valueOf(this.mode.name());

        return tmp;
    }

    public final CharsetEncoder prepareEncoder() {
        CharsetEncoder encoder = charset.newEncoder();
        encoderHolder.set(encoder);
        String name = encoder.charset().name();
        // Uses the canonical name of the encoder's charset: UTF-16 gives 2 and ISO-8859-1 gives 3.
        charsetKind = name.equals("US-ASCII") ? 1 : name.startsWith("UTF-") ? 2 : 3;
        return encoder;
    }
}
