package com.free.vpn.proxy.hotspot;

public interface TitleProvider {
    UiText getTitle();
}
