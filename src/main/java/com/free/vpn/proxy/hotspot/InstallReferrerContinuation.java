/*
 * Acts as a coroutine continuation whose resumeWith behaviour depends on an integer mode. Mode 0
 * reads an advertising-ID info result and records a limit-ad-tracking code and the ID in the
 * shared holder. Mode 1 copies a pair's integer and string into the same holder, and both of these
 * modes then release the MatchResultHolder passed as state. Any other mode treats the result as
 * install referrer details: it stores the timestamps and the decoded referrer in preferences, then
 * parses the referrer's key-value pairs for link, conversion, search and preinstall entries.
 * getContext returns the empty context for every mode.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class InstallReferrerContinuation
        implements Continuation {
  public final int mode;

  public final ReferrerHolder holder;

  public final Object state;

  /**
   * The store is kept as the holder that modes 0 and 1 write into. In the referrer mode, state is
   * cast to Context; in the other two it is cast to MatchResultHolder.
   */
  public InstallReferrerContinuation(ReferrerStore store, Object state, int mode) {
    this.mode = mode;
    this.holder = store;
    this.state = state;
  }

  @Override
  public final void resumeWith(Object result) {
    int mode = this.mode;
    ReferrerHolder holder = this.holder;
    Object state = this.state;

    switch (mode) {
      default:
        // A null result leaves preferences untouched.
        if (result != null) {
          ReferrerDetails details = (ReferrerDetails) result;
          Context context = (Context) state;
          PrefHelper prefHelper = PrefHelper.getInstance(context);
          if (!TextUtils.isEmpty("PlayStore")) {
            if (!TextUtils.isEmpty("PlayStore")) {
              prefHelper.setString("bnc_app_store_source", "PlayStore");
            }
          }
          // Timestamps of zero or less are treated as absent and are not stored.
          long clickTimestamp = details.clickTimestamp;
          if (clickTimestamp > 0L) {
            prefHelper.setLong(clickTimestamp, "bnc_referrer_click_ts");
          }
          long installBeginTimestamp = details.installBeginTimestamp;
          if (installBeginTimestamp > 0L) {
            prefHelper.setLong(installBeginTimestamp, "bnc_install_begin_ts");
          }
          String referrer = details.referrer;
          if (referrer != null) {
            try {
              // The whole referrer is decoded once and saved as extras before it is split. Each
              // key and value is then decoded a second time on its own.
              String decoded = URLDecoder.decode(referrer, "UTF-8");
              HashMap params = new HashMap<>();
              String[] entries = decoded.split("&");
              prefHelper.setString("bnc_google_play_install_referrer_extras", decoded);
              for (String entry : entries) {
                if (!TextUtils.isEmpty(entry)) {
                  // An entry with no '=' but with a '-' is split on '-', so "a-b" gives key a and
                  // value b, while "a=b-c" splits on '=' into a and b-c. Entries with no separator
                  // give one part and are skipped. A later duplicate key overwrites an earlier
                  // one.
                  String[] parts = entry.split(!entry.contains("=") && entry.contains("-") ? "-" : "=");
                  if (parts.length > 1) {
                    params.put(URLDecoder.decode(parts[0], "UTF-8"), URLDecoder.decode(parts[1], "UTF-8"));
                  }
                }
              }
              JsonKey jsonKey = JsonKey.RandomizedBundleToken;
              // The link click id is written to preferences and to the static LinkState field in
              // the same assignment.
              if (params.containsKey("link_click_id")) {
                prefHelper.setString("bnc_link_click_identifier",
                        LinkState.linkClickIdentifier = (String) params.get("link_click_id"));
              }
              // The conversion flag and the referring link are stored only when both keys are
              // present. Any value other than "true", ignoring case, parses as false.
              if (params.containsKey("is_full_app_conversion") && params.containsKey("referring_link")) {
                boolean isFullAppConversion = Boolean.parseBoolean((String) params.get("is_full_app_conversion"));
                prefHelper.editor.putBoolean("bnc_is_full_app_conversion", isFullAppConversion).apply();
                prefHelper.setString("bnc_app_link", (String) params.get("referring_link"));
              }
              if (params.containsKey("google_search_install_referrer")) {
                prefHelper.setString("bnc_google_search_install_identifier",
                        (String) params.get("google_search_install_referrer"));
              }
              // This checks the values, not the keys, for the preinstall marker.
              if (params.containsValue("play-auto-installs")) {
                ReferrerUtils.processPreinstall(context, params);
              }
            } catch (UnsupportedEncodingException e) {
              e.printStackTrace();
            } catch (IllegalArgumentException e) {
              // A malformed percent escape makes URLDecoder throw IllegalArgumentException. It is
              // logged, the remaining entries are skipped, and preferences already written, such
              // as the extras, stay set.
              e.printStackTrace();
              AppLogger.warn("Illegal characters in url encoded string");
            }
          }
        }
        return;

      case 1:
        try {
          if (result != null) {
            Pair pair = (Pair) result;
            // The first component is cast to Integer for the code. A component of another type
            // lands in the catch and is only logged.
            holder.code = (Integer) pair.component1();
            ((Integer) pair.component1()).intValue();
            holder.value = (String) pair.component2();
          }
        } catch (Exception e) {
          AppLogger.error("Error in continuation: " + e);
        } finally {
          // The finally block releases the state holder whether the result was read, was null, or
          // raised an exception.
          if ((MatchResultHolder) state != null) {
            ((MatchResultHolder) state).release();
          }
        }
        return;

      case 0:
        try {
          if (result != null) {
            AdvertisingIdClient.Info info = (AdvertisingIdClient.Info) result;
            boolean limitAdTrackingEnabled = info.isLimitAdTrackingEnabled();
            // When ad tracking is limited, the ID is dropped: the code becomes 1 and the value
            // null. Otherwise the code is 0 and the value is the real ID.
            String advertisingId = !limitAdTrackingEnabled ? info.getId() : null;
            holder.code = limitAdTrackingEnabled ? 1 : 0;
            holder.value = advertisingId;
          }
        } catch (Exception e) {
          AppLogger.error("Error in continuation: " + e);
        } finally {
          if ((MatchResultHolder) state != null) {
            ((MatchResultHolder) state).release();
          }
        }
        return;
    }
  }

  @Override
  public final CoroutineContext getContext() {
    switch (this.mode) {
      default:
        return EmptyContext.INSTANCE;

      case 1:
        return EmptyContext.INSTANCE;

      case 0:
        return EmptyContext.INSTANCE;
    }
  }
}
