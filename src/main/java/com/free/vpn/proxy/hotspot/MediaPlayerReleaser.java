/*
 * Completion listener that stops, resets and releases the player; a released MediaPlayer can't be
 * used again.
 */
package com.free.vpn.proxy.hotspot;

import android.media.MediaPlayer;

public final class MediaPlayerReleaser implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer player) {
        player.stop();
        player.reset();
        player.release();
    }
}
