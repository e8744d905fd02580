/*
 * Dispatches SocketManager events by the event code: 0 decodes incoming frames into packets, 1
 * records and broadcasts a ping, 2 broadcasts pong latency, 3 logs and broadcasts an error, and
 * any other code handles a close. Text frames are parsed into a Packet. Binary types 5 and 6 are
 * parked as the decoder's reconstructor until the announced number of byte[] frames arrives, and
 * then the rebuilt packet is emitted as "packet". A binary frame therefore needs an earlier text
 * frame that set the reconstructor.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;

public final class SocketEventListener implements SocketEmitterListener {
    public final int event;
    public final SocketManager manager;

    public SocketEventListener(SocketManager manager, int event) {
        this.event = event;
        this.manager = manager;
    }

    @Override
    public final void call(Object... objArr) {
        switch (this.event) {
            case 0:
                Object objectAtIndex = objArr[0];
                if (objectAtIndex instanceof String) {
                    String str = (String) objectAtIndex;
                    PacketDecoder decoder = this.manager.decoder;
                    int length = str.length();
                    Packet packet = new Packet(Character.getNumericValue(str.charAt(0)));
                    int type = packet.type;
                    decoded: {
                        failed: {
                            // Any type outside 0 to 6 jumps to failed, which swaps in the error
                            // packet.
                            if (!(type >= 0 && type <= 6)) {
                                break failed;
                            }
                            int i = 0;
                            if (5 == type || 6 == type) {
                                // binary packets carry the attachment count before '-'
                                if (!str.contains("-") || length <= 1) {
                                    break failed;
                                }
                                // Example: "51-[...]" collects "1" before the '-' at index 2, so
                                // attachments is 1.
                                StringBuilder sb = new StringBuilder();
                                while (true) {
                                    i++;
                                    if (str.charAt(i) == '-') {
                                        break;
                                    }
                                    sb.append(str.charAt(i));
                                }
                                packet.attachments = Integer.parseInt(sb.toString());
                            }
                            int i2 = i + 1;
                            if (length > i2 && '/' == str.charAt(i2)) {
                                // A namespace runs from '/' up to the first ',' or the end and
                                // keeps the slash; "2/chat,5[1]" gives "/chat" with i left on the
                                // comma.
                                StringBuilder sb = new StringBuilder();
                                while (true) {
                                    i++;
                                    char charAt = str.charAt(i);
                                    if (',' == charAt) {
                                        break;
                                    }
                                    sb.append(charAt);
                                    if (i + 1 == length) {
                                        break;
                                    }
                                }
                                packet.nsp = sb.toString();
                            } else {
                                packet.nsp = "/";
                            }
                            int i3 = i + 1;
                            // Collects the ack id and steps i back at the first non-numeric
                            // character, so i ends on the last digit; in "2/chat,5[1]" the id is
                            // 5. Letters also have numeric values, so "1a" fails parseInt and
                            // becomes the error packet.
                            if (length > i3 && Character.getNumericValue(str.charAt(i3)) > -1) {
                                StringBuilder sb2 = new StringBuilder();
                                while (true) {
                                    i++;
                                    char charAt3 = str.charAt(i);
                                    if (Character.getNumericValue(charAt3) < 0) {
                                        i--;
                                        break;
                                    }
                                    sb2.append(charAt3);
                                    if (i + 1 == length) {
                                        break;
                                    }
                                }
                                try {
                                    packet.id = Integer.parseInt(sb2.toString());
                                } catch (NumberFormatException unused) {
                                    break failed;
                                }
                            }
                            int i4 = i + 1;
                            // The rest of the string is the JSON payload; invalid JSON logs a
                            // warning and yields the error packet.
                            if (length > i4) {
                                try {
                                    str.charAt(i4);
                                    packet.data = new JsonTokener(str.substring(i4)).nextValue();
                                } catch (JSONException e) {
                                    PacketParser.LOGGER.log(Level.WARNING, "An error occured while retrieving data from JSONTokener", e);
                                    break failed;
                                }
                            }
                            Logger logger2 = PacketParser.LOGGER;
                            if (logger2.isLoggable(Level.FINE)) {
                                logger2.fine(String.format("decoded %s as %s", str, packet));
                            }
                            break decoded;
                        }
                        // Only reached by break failed; the type-4 "parser error" packet is still
                        // emitted below.
                        packet = new Packet(4, "parser error");
                    }
                    int packetType = packet.type;
                    // Binary packets become the decoder's reconstructor and wait for their byte[]
                    // frames; with zero attachments they fall through and are emitted at once.
                    if (5 == packetType || 6 == packetType) {
                        io.sentry.o2 reconstructor = new io.sentry.o2(packet);
                        decoder.reconstructor = reconstructor;
                        if (((Packet) reconstructor.b).attachments != 0) {
                            return;
                        }
                    }
                    ValueHolder callback = (ValueHolder) decoder.callback;
                    // Without a callback the decoded packet is dropped.
                    if (callback == null) {
                        return;
                    }
                    ((SocketManager) callback.value).emit("packet", packet);
                } else if (objectAtIndex instanceof byte[]) {
                    byte[] bArr = (byte[]) objectAtIndex;
                    PacketDecoder decoder = this.manager.decoder;
                    io.sentry.o2 reconstructor = (io.sentry.o2) decoder.reconstructor;
                    if (reconstructor == null) {
                        // A byte[] frame with no pending binary packet throws.
                        throw new RuntimeException("got binary data when not reconstructing a packet");
                    }
                    ((List) reconstructor.c).add(bArr);
                    int size = ((List) reconstructor.c).size();
                    Packet packet = (Packet) reconstructor.b;
                    // When the buffer count reaches the announced attachments, for example one
                    // buffer for attachments 1, the data is rebuilt from the buffers, attachments
                    // becomes -1 and the reconstructor is reset; until then nothing is emitted.
                    if (size == packet.attachments) {
                        List buffers = (List) reconstructor.c;
                        byte[][] bArr2 = (byte[][]) buffers.toArray(new byte[buffers.size()][]);
                        packet.data = BinaryPacket.reconstructPacket(packet.data, bArr2);
                        packet.attachments = -1;
                        reconstructor.b = null;
                        reconstructor.c = new ArrayList<>();
                    } else {
                        packet = null;
                    }
                    if (packet != null) {
                        // Clearing it makes a stray byte[] frame throw rather than attach to a
                        // finished packet.
                        decoder.reconstructor = null;
                        ValueHolder callback = (ValueHolder) decoder.callback;
                        if (callback != null) {
                            ((SocketManager) callback.value).emit("packet", packet);
                        }
                    }
                }
                return;
            case 1:
                SocketManager pingManager = this.manager;
                pingManager.lastPing = new Date();
                pingManager.emitAll("ping");
                return;
            case 2:
                // Latency is the milliseconds since the last ping, or 0 if there was none; a pong
                // 120 ms after a ping emits 120.
                this.manager.emitAll("pong", this.manager.lastPing != null ? new Date().getTime() - this.manager.lastPing.getTime() : 0L);
                return;
            case 3:
                Exception exc = (Exception) objArr[0];
                SocketManager errorManager = this.manager;
                SocketManager.LOGGER.log(Level.FINE, "error", exc);
                errorManager.emitAll("error", exc);
                return;
            default:
                String str2 = (String) objArr[0];
                SocketManager closeManager = this.manager;
                SocketManager.LOGGER.fine("onclose");
                // Cleanup, the reset of attempts to 0 and the switch to CLOSED all happen before
                // "close" is emitted; reconnection is tried only afterwards, and only when enabled
                // and not skipped.
                closeManager.cleanup();
                closeManager.backoff.attempts = 0;
                closeManager.readyState = ReadyState.CLOSED;
                closeManager.emit("close", str2);
                if (closeManager.reconnection && !closeManager.skipReconnect) {
                    closeManager.reconnect();
                }
                return;
        }
    }
}
