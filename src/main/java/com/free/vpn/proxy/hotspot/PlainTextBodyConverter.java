/*
 * Turns any value into an OkHttp request body with a text/plain UTF-8 media type, using
 * String.valueOf, so a null value is sent as the text "null".
 */
package com.free.vpn.proxy.hotspot;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Converts a value to a plain-text request body. */
public final class PlainTextBodyConverter implements Converter {
  public static final PlainTextBodyConverter INSTANCE = new PlainTextBodyConverter();

  public static final MediaType MEDIA_TYPE = MediaType.get("text/plain; charset=UTF-8");

  @Override
  public Object convert(Object value){
    String body = String.valueOf(value);
    return RequestBody.create(MEDIA_TYPE, body);
  }
}
