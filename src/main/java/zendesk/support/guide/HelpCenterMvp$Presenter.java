/*
 * Declares presenter entry points for a help center screen: setup with configuration and
 * conversation services, resume with a view, pause, loading, search submission, error retry, and
 * menu-item visibility queries.
 */
package zendesk.support.guide;

import com.free.vpn.proxy.hotspot.ConversationService;

import java.util.List;

import zendesk.core.RetryAction;

public interface HelpCenterMvp$Presenter {
    void init(HelpCenterConfiguration helpCenterConfiguration, List<ConversationService> conversationServices);

    void onResume(HelpCenterMvp$View view);

    void onPause();

    void onLoad();

    void onSearchSubmit(String query);

    void onErrorWithRetry(HelpCenterMvp$ErrorType errorType, RetryAction retryAction);

    boolean shouldShowConversationsMenuItem();

    boolean shouldShowSearchMenuItem();
}
