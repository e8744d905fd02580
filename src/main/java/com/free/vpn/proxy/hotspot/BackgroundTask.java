/*
 * Raw-typed AsyncTask base with no added members, for subclasses.
 */
package com.free.vpn.proxy.hotspot;

import android.os.AsyncTask;

public abstract class BackgroundTask extends AsyncTask {
}
