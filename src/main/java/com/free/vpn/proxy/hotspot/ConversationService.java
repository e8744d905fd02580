package com.free.vpn.proxy.hotspot;

/**
 * Controls one conversation. The ongoing state is reported through a callback rather than
 * returned.
 */
public interface ConversationService {

    /**
     * Starts the conversation
     */
    void start(BusinessProcessType businessProcessType);

    /**
     * Stops the conversation
     */
    void stop();

    /**
     * Test if conversation is ongoing
     */
    void isConversationOngoing(TypeProvider callback);

    String getId();

    /**
     * Registers an observer
     */
    boolean registerObserver(ConversationObserver observer);

    /**
     * Unregisters an observer
     */
    boolean unregisterObserver(ConversationObserver observer);

    void onEvent(BaseEvent event);
}
