/*
 * Stand-in for the Zendesk Support SDK's support request (the SDK is not served by any registry
 * here): a request the user opened, with the time its public conversation was last updated. Only
 * the members the app calls.
 */
package zendesk.support;

import java.util.Date;

public class Request {
    private final Date publicUpdatedAt;

    public Request(Date publicUpdatedAt) {
        this.publicUpdatedAt = publicUpdatedAt;
    }

    /** When the request's public conversation last changed; null when the SDK has no date. */
    public Date getPublicUpdatedAt() {
        return publicUpdatedAt;
    }
}
