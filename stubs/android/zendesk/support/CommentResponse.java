/*
 * Stand-in for the Zendesk Support SDK's comment on a support request (the SDK is not served by
 * any registry here). Only the members the app calls.
 */
package zendesk.support;

import java.util.Date;

public class CommentResponse {
    private final Long id;
    private final String body;
    final Date createdAt = new Date();

    CommentResponse(Long id, String body) {
        this.id = id;
        this.body = body;
    }

    public Long getId() {
        return id;
    }

    public String getBody() {
        return body;
    }
}
