/*
 * Declares help center model calls: a filtered search and a settings fetch, each answering through
 * a callback.
 */
package zendesk.support.guide;

import com.free.vpn.proxy.hotspot.Callback;

import java.util.List;

public interface HelpCenterMvp$Model {
    void search(List<Long> categoryIds, List<Long> sectionIds, String query, String[] labelNames, Callback callback);

    void getSettings(Callback callback);
}
