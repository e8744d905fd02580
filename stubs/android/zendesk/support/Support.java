/*
 * Stand-in for the Zendesk Support SDK's entry object (the SDK is not served by any registry here).
 * Holds the help-centre locale the app sets before opening an article, and the provider store
 * (support requests). Only the members the app calls.
 */
package zendesk.support;

import java.util.Locale;

public final class Support {
    public static final Support INSTANCE = new Support();

    private Locale helpCenterLocaleOverride;
    private final ProviderStore providerStore = new ProviderStore();

    private Support() {
    }

    public void setHelpCenterLocaleOverride(Locale locale) {
        this.helpCenterLocaleOverride = locale;
    }

    public ProviderStore provider() {
        return providerStore;
    }

    public Locale getHelpCenterLocaleOverride() {
        return helpCenterLocaleOverride;
    }
}
