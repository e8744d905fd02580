package com.free.vpn.proxy.hotspot;

import android.media.session.MediaSessionManager;

/**
 * MediaSessionManager.RemoteUserInfo exists only from Android API 28.
 */
public abstract class RemoteUserInfoFactory {
    public static MediaSessionManager.RemoteUserInfo newRemoteUserInfo(String str, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(str, pid, uid);
    }
}
