/*
 * Holds shared Boolean constants and a list of protocol names. The static block sets falseValue
 * and trueValue first and then assigns each other flag from one set earlier, so every flag ends up
 * as one of the two Boolean singletons.
 */
package com.free.vpn.proxy.hotspot;

public abstract class ProtocolConstants {
    public static final Boolean falseValue;

    public static final Boolean trueValue;

    public static final Boolean defaultFlag;

    public static final Boolean enabledFlag;

    public static final Boolean disabledFlag;

    public static final Boolean optionF;

    public static final Boolean optionG;

    public static final Boolean optionH;

    public static final Boolean optionI;

    public static final Boolean optionJ;

    public static final String[] SUPPORTED_PROTOCOLS;

    public static final Boolean optionL;
    public static final Boolean optionM;
    public static final Boolean optionN;
    public static final Boolean optionO;

    static {
        falseValue = Boolean.FALSE;
        trueValue = Boolean.TRUE;
        // Through this chain, defaultFlag, enabledFlag and disabledFlag all become Boolean.FALSE.
        defaultFlag = falseValue;
        enabledFlag = defaultFlag;
        disabledFlag = enabledFlag;
        // optionF through optionJ all become Boolean.TRUE.
        optionF = trueValue;
        optionG = optionF;
        optionH = optionG;
        optionI = optionH;
        optionJ = optionI;
        SUPPORTED_PROTOCOLS = new String[]{"openvpn_xor", "openvpn", "ovpnxortcp", "shadowsocks", "shadowsocks_cloak", "shadowsocks_v2ray", "shadowsocks_r", "vmess", "vless"};
        // optionL must be assigned after disabledFlag, and optionM after optionJ, because each
        // copies a field set above it; optionL is FALSE and optionM through optionO are TRUE.
        optionL = disabledFlag;
        optionM = optionJ;
        optionN = optionM;
        optionO = optionN;
    }

    public ProtocolConstants() {
    }
}
