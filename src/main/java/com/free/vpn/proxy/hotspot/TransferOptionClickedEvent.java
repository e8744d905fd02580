/*
 * The event "transfer_option_clicked", which records the TransferOption that was clicked together
 * with the Date supplied by the caller.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Date;

public final class TransferOptionClickedEvent extends BaseEvent {
    public final TransferOption option;

    public TransferOptionClickedEvent(TransferOption transferOption, Date date) {
        super("transfer_option_clicked", date);
        this.option = transferOption;
    }
}
