/*
 * Stand-in for the Zendesk Support SDK's entry object (the SDK is not served by any registry here).
 * Holds the help-centre locale the app sets before opening an article. Only the members the app calls.
 */
package zendesk.support;

import java.util.Locale;

public final class Support {
    public static final Support INSTANCE = new Support();

    private Locale helpCenterLocaleOverride;

    private Support() {
    }

    public void setHelpCenterLocaleOverride(Locale locale) {
        this.helpCenterLocaleOverride = locale;
    }

    public Locale getHelpCenterLocaleOverride() {
        return helpCenterLocaleOverride;
    }
}
