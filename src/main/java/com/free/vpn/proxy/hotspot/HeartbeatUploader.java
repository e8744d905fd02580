/*
 * Callable with two modes over a HeartbeatController, chosen by the action code. Mode 0 drains all
 * stored heartbeat records into one JSON document, gzips it and Base64-encodes it into a string.
 * Any other mode stores a single heartbeat stamped with the current time and an agent string. Both
 * modes lock on the controller, so a drain and a record never interleave.
 */
package com.free.vpn.proxy.hotspot;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

public final class HeartbeatUploader
    implements Callable
{

    public final int action;

    public final HeartbeatController uploader;


    public HeartbeatUploader(HeartbeatController uploader, int action)
    {
        this.action = action;
        this.uploader = uploader;
    }


    /**
     * Stores the current time with an agent string: the name alone when there are no components,
     * otherwise the name, a space and the joined component values.
     */
    private void recordHeartbeat()
    {
        HeartbeatController uploader = this.uploader;
        synchronized(uploader)
        {
            HeartbeatStorage storage = (HeartbeatStorage)uploader.storageProvider.get();
            long now = System.currentTimeMillis();
            UserAgentInfo userAgent = (UserAgentInfo)uploader.userAgentProvider.get();
            ValueHolder components = userAgent.components;
            boolean empty = components.getValues().isEmpty();
            String name = userAgent.name;
            storage.storeHeartbeat(now, !empty ? name + " " + UserAgentInfo.join(components.getValues()) : name);
        }
    }


    public Object call()
        throws IOException
    {
        switch (action)
        {
            case 0:
            {
                HeartbeatController uploader = this.uploader;
                synchronized(uploader)
                {
                    HeartbeatStorage storage = (HeartbeatStorage)uploader.storageProvider.get();
                    ArrayList all = storage.getAllHeartbeats();
                    // Deleting right after reading, under the same lock, means each record is
                    // returned by at most one drain, and records stored later wait for the next
                    // drain.
                    storage.deleteAllHeartbeats();
                    JsonArray payload = new JsonArray();
                    for (int i = 0; i < all.size(); i++)
                    {
                        HeartbeatRecord current = (HeartbeatRecord)all.get(i);
                        JsonObject header = new JsonObject();
                        header.put(current.userAgent, "agent");
                        header.put(new JsonArray(current.dates), "dates");
                        payload.put(header);
                    }
                    JsonObject headers = new JsonObject();
                    headers.put(payload, "heartbeats");
                    headers.put("2", "version");
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // Base64 flags 11: URL-safe, no padding, no line wrap
                    try (Base64OutputStream b64os = new Base64OutputStream(bos, 11))
                    {
                        // The gzip stream closes before the Base64 stream, so the gzip trailer
                        // passes through encoding into bos before bos is read.
                        try (OutputStream gzos = new GZIPOutputStream(b64os))
                        {
                            gzos.write(headers.toString().getBytes("UTF-8"));
                        }
                    }
                    return bos.toString("UTF-8");
                }
            }
            default:
                recordHeartbeat();
                return null;
        }
    }

}
