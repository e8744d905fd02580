/*
 * Writes a session report into an ObjectEncoderContext as twelve named fields, one add call per
 * field, each under a FieldDescriptor2 created once as a static constant. The order of the add
 * calls sets the order fields are handed to the context.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

public final class SessionEventEncoder implements Encoder {
  public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
  public static final FieldDescriptor2 generatorKey =
      FieldDescriptor2.of("generator");
  public static final FieldDescriptor2 identifierKey =
      FieldDescriptor2.of("identifier");
  public static final FieldDescriptor2 appQualitySessionIdKey =
      FieldDescriptor2.of("appQualitySessionId");
  public static final FieldDescriptor2 startedAtKey =
      FieldDescriptor2.of("startedAt");
  public static final FieldDescriptor2 endedAtKey =
      FieldDescriptor2.of("endedAt");
  public static final FieldDescriptor2 crashedKey =
      FieldDescriptor2.of("crashed");
  public static final FieldDescriptor2 appKey =
      FieldDescriptor2.of("app");
  public static final FieldDescriptor2 userKey =
      FieldDescriptor2.of("user");
  public static final FieldDescriptor2 osKey =
      FieldDescriptor2.of("os");
  public static final FieldDescriptor2 deviceKey =
      FieldDescriptor2.of("device");
  public static final FieldDescriptor2 eventsKey =
      FieldDescriptor2.of("events");
  public static final FieldDescriptor2 generatorTypeKey =
      FieldDescriptor2.of("generatorType");

  /**
   * Both casts are unchecked; a SessionReport that is not a SessionReportImpl, or a context of
   * another type, raises ClassCastException.
   */
  @Override
  public final void encode(Object obj, Object arg1) throws IOException {
    SessionReport value = (SessionReport) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) arg1;
    SessionReportImpl session = (SessionReportImpl) value;
        objectEncoderContext.add(generatorKey, session.generator);
        // The identifier is sent as its UTF-8 bytes rather than as a String, so the context
        // encodes it through its byte-array path; a null identifier throws NullPointerException
        // here.
        objectEncoderContext.add(identifierKey, session.identifier.getBytes(Charsets2.UTF_8));
        objectEncoderContext.add(appQualitySessionIdKey, session.appQualitySessionId);
        objectEncoderContext.add(startedAtKey, session.startedAt);
        objectEncoderContext.add(endedAtKey, session.endedAt);
        objectEncoderContext.add(crashedKey, session.crashed);
        // Nested values such as app, user, os, device and events are passed as objects, leaving
        // their encoding to the context.
        objectEncoderContext.add(appKey, session.app);
        objectEncoderContext.add(userKey, session.user);
        objectEncoderContext.add(osKey, session.os);
        objectEncoderContext.add(deviceKey, session.device);
        objectEncoderContext.add(eventsKey, session.events);
        objectEncoderContext.add(generatorTypeKey, session.generatorType);
  }
}
