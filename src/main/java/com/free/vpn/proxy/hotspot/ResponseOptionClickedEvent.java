/*
 * Event named response_option_clicked that carries the chosen name-value option and the time
 * passed to the base event.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Date;

public final class ResponseOptionClickedEvent extends BaseEvent {

    public final NameValuePair option;

    public ResponseOptionClickedEvent(NameValuePair option, Date currentTime) {
        super("response_option_clicked", currentTime);
        this.option = option;
    }

}
