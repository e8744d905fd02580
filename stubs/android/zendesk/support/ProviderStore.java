/*
 * Stand-in for the Zendesk Support SDK's provider store (the SDK is not served by any registry
 * here). Only the members the app calls.
 */
package zendesk.support;

public final class ProviderStore {
    private final RequestProvider requestProvider = new RequestProvider();

    public RequestProvider requestProvider() {
        return requestProvider;
    }
}
