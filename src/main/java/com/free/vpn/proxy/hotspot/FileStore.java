package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;

/**
 * Storage of FileEntry records addressed by a string key.
 */
public interface FileStore {

    ArrayList listAliases(String key);

    long insert(FileEntry entry);

    boolean exists(String key);

    int delete(String key);

    FileEntry get(String key);
}
