/*
 * Contract for a component that is started, paused, resumed, stopped, reset and released. It keeps
 * plain or insertion-ordered listener sets, handles ValueFormatter events and binds to a
 * SynthesisMode.
 */
package com.free.vpn.proxy.hotspot;

import java.util.LinkedHashSet;
import java.util.Set;

public interface OptionsBuilder {
    void start();

    void stop();

    boolean isRunning();

    void pause();

    void setOrderedListeners(LinkedHashSet linkedHashSet);

    void handleEvent(ValueFormatter value);

    void setListeners(Set set);

    void resume();

    Set getListeners();

    boolean isEnabled();

    void bind(SynthesisMode synthesisMode);

    void release();

    void reset();

    void flush();

    void clearAll();

}
