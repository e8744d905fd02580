/*
 * Stand-in for the Zendesk Support SDK's "new support request" screen (the SDK is not served by
 * any registry here). builder() collects the request's subject and tags; show() starts this
 * (empty) activity with them as intent extras, so the app's support calls run and can be seen.
 * Nothing is sent anywhere. Only the members the app calls.
 */
package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import zendesk.configurations.Configuration;
import zendesk.support.Support;

public class RequestActivity extends Activity {
    public static final String EXTRA_SUBJECT = "zendesk.request.subject";
    public static final String EXTRA_TAGS = "zendesk.request.tags";

    public static Builder builder() {
        return new Builder();
    }

    /** The request screen's settings: subject and tags. */
    public static final class RequestConfiguration implements Configuration {
        public final String subject;
        public final List<String> tags;

        RequestConfiguration(String subject, List<String> tags) {
            this.subject = subject;
            this.tags = tags;
        }
    }

    public static final class Builder {
        private String subject;
        private List<String> tags = new ArrayList<>();

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder withTags(List<String> tags) {
            this.tags = new ArrayList<>(tags);
            return this;
        }

        public Configuration config() {
            return new RequestConfiguration(subject, tags);
        }

        /**
         * Opens the request screen with the first request configuration given, else this builder's own,
         * and records the request (Support's request provider).
         */
        public void show(Context context, Configuration... configs) {
            RequestConfiguration config = (RequestConfiguration) config();
            for (Configuration c : configs) {
                if (c instanceof RequestConfiguration) {
                    config = (RequestConfiguration) c;
                    break;
                }
            }
            Support.INSTANCE.provider().requestProvider().createRequest(config.subject);
            Intent intent = new Intent(context, RequestActivity.class)
                    .putExtra(EXTRA_SUBJECT, config.subject)
                    .putStringArrayListExtra(EXTRA_TAGS, new ArrayList<>(config.tags));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
