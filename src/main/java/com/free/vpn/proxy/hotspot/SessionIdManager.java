/*
 * Tracks the App Quality Sessions id for crash sessions, with an in-memory store and marker files
 * on disk. setSessionId records a new id and writes it as an "aqs." marker file in the current
 * session's directory; getSessionId returns the cached id for the current session or reads it back
 * from the marker files of an older one. Both methods lock the same store, so the cached ids and
 * file writes do not interleave.
 */
package com.free.vpn.proxy.hotspot;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SessionIdManager {
    public final AqsSessionStore sessionCache;
    public final RepeatedFieldBuilder sessionsFileStore;

    public SessionIdManager(RepeatedFieldBuilder repeatedFieldBuilder, CrashlyticsCore crashlyticsCore) {
        this.sessionsFileStore = repeatedFieldBuilder;
        this.sessionCache = new AqsSessionStore(crashlyticsCore);
    }

    public final String getSessionId(String str) {
        AqsSessionStore store = this.sessionCache;
        String result;
        synchronized (store) {
            // Objects.equals allows both values to be null, in which case the cached id (possibly
            // null) is returned.
            if (Objects.equals(store.sessionId, str)) {
                result = store.appQualitySessionId;
            } else {
                CrashlyticsCore crashlyticsCore = store.crashlyticsCore;
                AqsFileFilter filter = AqsSessionStore.FILE_FILTER;
                File filesDir = new File((File) crashlyticsCore.secondaryDir, str);
                // Creates the session directory if it is absent, so listing it yields an empty
                // list instead of failing.
                filesDir.mkdirs();
                List listAsListOrEmpty = CrashlyticsCore.asListOrEmpty(filesDir.listFiles(filter));
                if (listAsListOrEmpty.isEmpty()) {
                    Log.w("FirebaseCrashlytics", "Unable to read App Quality Sessions session id.", null);
                    result = null;
                } else {
                    // strips the "aqs." prefix from the file name
                    result = ((File) Collections.min(listAsListOrEmpty, AqsSessionStore.FILE_COMPARATOR)).getName().substring(4);
                }
            }
        }
        return result;
    }

    public final void setSessionId(SessionDetails sessionDetails) {
        String str = "App Quality Sessions session changed: " + sessionDetails;
        // Formats and logs the change only when debug logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", str, null);
        }
        AqsSessionStore store = this.sessionCache;
        String sessionId = sessionDetails.sessionId;
        synchronized (store) {
            // An unchanged id causes no file write, so repeated calls with the same id are cheap.
            if (!Objects.equals(store.appQualitySessionId, sessionId)) {
                CrashlyticsCore crashlyticsCore = store.crashlyticsCore;
                String session = store.sessionId;
                // Without a current session or a new id, nothing is written to disk, but the cache
                // is still updated below.
                if (session != null && sessionId != null) {
                    try {
                        // For id "abc" this creates the empty file "aqs.abc", which getSessionId
                        // later turns back into "abc".
                        crashlyticsCore.getSessionDirectory(session, "aqs." + sessionId).createNewFile();
                    } catch (IOException e) {
                        Log.w("FirebaseCrashlytics", "Failed to persist App Quality Sessions session id.", e);
                    }
                }
                // Runs even when writing the marker fails, so memory and disk can disagree after
                // an IOException.
                store.appQualitySessionId = sessionId;
            }
        }
    }
}
