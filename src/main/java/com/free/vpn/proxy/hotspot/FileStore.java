package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;

/**
 * Storage of KeyValuePair3 records addressed by a string key.
 */
public interface FileStore {

    ArrayList<String> listAliases(String key);

    long insert(KeyValuePair3 entry);

    boolean exists(String key);

    int delete(String key);

    KeyValuePair3 get(String key);
}
