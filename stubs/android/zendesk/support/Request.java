/*
 * Stand-in for the Zendesk Support SDK's support request (the SDK is not served by any registry here).
 * Only the member the app reads: when the request was last publicly updated.
 */
package zendesk.support;

import java.util.Date;

public class Request {
    private final Date publicUpdatedAt;

    public Request(Date publicUpdatedAt) {
        this.publicUpdatedAt = publicUpdatedAt;
    }

    public Date getPublicUpdatedAt() {
        return publicUpdatedAt;
    }
}
