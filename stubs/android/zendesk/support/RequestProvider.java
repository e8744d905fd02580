/*
 * Stand-in for the Zendesk Support SDK's request provider (the SDK is not served by any registry
 * here). It keeps in memory the support requests the app started (RequestActivity.show) and the
 * agents' replies to them; nothing is sent anywhere. A reply is added by a test's own call
 * (addAgentComment), as a support agent would answer. Callbacks run at once on the caller's thread.
 */
package zendesk.support;

import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RequestProvider {
    private final Map<String, Request> requests = new LinkedHashMap<>();
    private final Map<String, List<CommentResponse>> agentComments = new LinkedHashMap<>();
    private long nextCommentId = 1;

    /** Records a request the app opened, with its subject; returns its id. */
    public synchronized String createRequest(String subject) {
        Request request = new Request(String.valueOf(requests.size() + 1), subject, new Date());
        requests.put(request.getId(), request);
        agentComments.put(request.getId(), new ArrayList<>());
        return request.getId();
    }

    /** A support agent's reply on a request: the request's public update time moves to now. */
    public synchronized void addAgentComment(String requestId, String body) {
        agentComments.get(requestId).add(new CommentResponse(nextCommentId++, body));
        Request old = requests.get(requestId);
        requests.put(requestId, new Request(requestId, old.getSubject(), new Date()));
    }

    public synchronized void getAllRequests(ZendeskCallback<List<Request>> callback) {
        callback.onSuccess(new ArrayList<>(requests.values()));
    }

    /** The request's comments made at or after since (only the agents' when onlyAgent). */
    public synchronized void getCommentsSince(String requestId, Date since, boolean onlyAgent,
                                              ZendeskCallback<List<CommentResponse>> callback) {
        List<CommentResponse> all = agentComments.get(requestId);
        if (all == null) {
            callback.onError("no request " + requestId);
            return;
        }
        List<CommentResponse> found = new ArrayList<>();
        for (CommentResponse c : all) {
            if (!c.createdAt.before(since)) found.add(c);
        }
        callback.onSuccess(found);
    }
}
