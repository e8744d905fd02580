/*
 * Stand-in for the Zendesk Support SDK's support request (the SDK is not served by any registry
 * here): a request the user opened, with its id, subject and the time its public conversation was
 * last updated. Only the members the app calls.
 */
package zendesk.support;

import java.util.Date;

public class Request {
    private final String id;
    private final String subject;
    private final Date publicUpdatedAt;

    public Request(String id, String subject, Date publicUpdatedAt) {
        this.id = id;
        this.subject = subject;
        this.publicUpdatedAt = publicUpdatedAt;
    }

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    /** When the request's public conversation last changed; null when the SDK has no date. */
    public Date getPublicUpdatedAt() {
        return publicUpdatedAt;
    }
}
