/*
 * Handles playback errors by logging both error codes, then stopping, resetting and releasing the
 * player; returning true marks the error as handled.
 */
package com.free.vpn.proxy.hotspot;

import android.media.MediaPlayer;
import android.util.Log;

public final class BeepErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer paramMediaPlayer, int what, int extra) {
        Log.w("xl", "Failed to beep " + what + ", " + extra);
        paramMediaPlayer.stop();
        paramMediaPlayer.reset();
        paramMediaPlayer.release();
        return true;
    }
}
