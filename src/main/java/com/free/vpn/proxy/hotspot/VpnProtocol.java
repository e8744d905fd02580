/*
 * Lists the VPN protocols known to the app, each paired with an identifier string.
 */
package com.free.vpn.proxy.hotspot;

public enum VpnProtocol {
    OPEN_VPN("openvpn"),
    OPEN_VPN_XOR("openvpn_xor"),
    OPEN_VPN_XOR_TCP("ovpnxortcp"),
    IKEV2("ikev2"),
    WIREGUARD("wireguard"),
    SHADOWSOCKS("shadowsocks"),
    SHADOWSOCKS_CLOAK("shadowsocks_cloak"),
    SHADOWSOCKS_V2RAY("shadowsocks_v2ray"),
    VMESS("vmess"),
    VLESS("vless"),
    SSR("shadowsocks_r"),
    TROJAN_GO("trojan_go"),
    TROJAN("trojan"),
    NAIVE("naive"),
    MS_SSTP("");

    /**
     * Set once per constant by the constructor and read as the protocol's identifier.
     */
    public final String protocolName;

    VpnProtocol(String protocolName) {
        this.protocolName = protocolName;
    }
}
