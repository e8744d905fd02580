/*
 * Declares model calls that fetch articles, either for one section item or by category and section
 * ids, each taking label names and a callback.
 */
package zendesk.support.guide;

import com.free.vpn.proxy.hotspot.Callback;

import java.util.List;

import zendesk.support.SectionItem;

public interface HelpMvp$Model {
    void getArticlesForSection(SectionItem sectionItem, String[] labelNames, Callback callback);

    void getArticles(List<Long> categoryIds, List<Long> sectionIds, String[] labelNames, Callback callback);
}
