/*
 * Stand-in for the Zendesk Support SDK's help-centre article screen (the SDK is not served by any
 * registry here). builder(id) collects the article id and whether a contact-us button shows; show()
 * starts this (empty) activity with them as intent extras. Nothing is fetched. Only the members the
 * app calls.
 */
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ViewArticleActivity extends Activity {
    public static final String EXTRA_ARTICLE_ID = "zendesk.guide.article_id";
    public static final String EXTRA_CONTACT_US_VISIBLE = "zendesk.guide.contact_us_visible";

    public static Builder builder(long articleId) {
        return new Builder(articleId);
    }

    public static final class Builder {
        private final long articleId;
        private boolean contactUsButtonVisible = true;

        Builder(long articleId) {
            this.articleId = articleId;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public void show(Context context) {
            Intent intent = new Intent(context, ViewArticleActivity.class)
                    .putExtra(EXTRA_ARTICLE_ID, articleId)
                    .putExtra(EXTRA_CONTACT_US_VISIBLE, contactUsButtonVisible);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
