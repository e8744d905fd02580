/*
 * Singleton app locale for Chinese in China, returning a fixed Locale with language zh, country CN
 * and variant r, plus the country code CN.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Locale;

public final class ChineseChinaLocale extends AppLocale {
    public static final ChineseChinaLocale INSTANCE = new ChineseChinaLocale();
    public static final Locale locale = new Locale("zh", "CN", "r");
    public static final String country;

    static {
        country = "CN";
    }

    public ChineseChinaLocale() {
        super("zh", "CN");
    }

    @Override
    public final Locale getLocale() {
        return locale;
    }

    @Override
    public final String getCountry() {
        return country;
    }
}
