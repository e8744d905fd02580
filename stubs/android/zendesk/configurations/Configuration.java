/*
 * Stand-in for the Zendesk Support SDK (not served by any registry here): a screen configuration
 * handed from a builder to the screen it opens. Only what the app calls.
 */
package zendesk.configurations;

public interface Configuration {
}
