package com.free.vpn.proxy.hotspot;

import java.util.List;

/**
 * The servers DAO as the app database hands it out.
 */
public interface TagInterface {
    /** A random server of the given VIP status among the allowed protocol groups, or null. */
    ServerEntity findRandomServer(boolean isVip, List<String> groups);
}
