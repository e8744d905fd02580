/*
 * A process-wide singleton holding SDK settings that are filled lazily. getConfig creates an
 * options object on first use, and getPbEnabled reads a manifest meta-data flag once and caches
 * it.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

public final class OpenInstallSettings {
	public static final OpenInstallSettings INSTANCE = new OpenInstallSettings();
	public Boolean pbEnabled;
	public OpenInstallOptions config;
	public Boolean debugEnabled;
	public Boolean crashEnabled;
	public Context appContext;
	public String appKey;

	public final OpenInstallOptions getConfig() {
		if(config == null) {
			final OpenInstallOptions o = new OpenInstallOptions();
			this.config = new OpenInstallOptions(o);
		}

		return this.config;
	}

	public final Boolean getPbEnabled() {
		if(this.pbEnabled == null) {
			final Object v = ContextUtils.getMetaData(this.appContext, "com.openinstall.PB_ENABLED");
			boolean enabled;
			if (v != null) {
				try {
					// Missing meta-data or an exception defaults to true. Otherwise, any text
					// other than a case-insensitive "true" gives false, so "yes" gives false.
					enabled = Boolean.parseBoolean(String.valueOf(v));
				} catch (Exception e) {
					enabled = true;
				}
			} else {
				enabled = true;
			}
			this.pbEnabled = Boolean.valueOf(enabled);
		}
		return this.pbEnabled;
	}
}
