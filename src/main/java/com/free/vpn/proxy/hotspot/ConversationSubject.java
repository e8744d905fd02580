/*
 * Keeps a set of conversation observers and pushes each update to every one of them; observers
 * join and leave through the ConversationService methods.
 */
package com.free.vpn.proxy.hotspot;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class ConversationSubject implements ConversationService {
    /**
     * A HashSet, so registering the same observer twice has no effect (add returns false) and
     * notification order is unspecified.
     */
    private final Set<ConversationObserver> updateObservers = new HashSet();

    public void notifyObservers(ConversationUpdate progress) {
        // Registering or unregistering from inside update changes the set during this iteration
        // and can throw ConcurrentModificationException.
        Iterator<ConversationObserver> iterator = updateObservers.iterator();
        while (iterator.hasNext()) {
            iterator.next().update(progress);
        }
    }

    public boolean isConversationOngoing() {
        return false;
    }

    @Override
    public boolean registerObserver(ConversationObserver observer) {
        return updateObservers.add(observer);
    }

    @Override
    public boolean unregisterObserver(ConversationObserver observer) {
        return updateObservers.remove(observer);
    }
}
