/*
 * A protobuf-lite message with two fields, keySize (field 1) and params (field 2). The base class
 * drives parsing, building and schema lookup through dispatchMethod, and the static block
 * registers the default instance the base class uses for that.
 */
package com.free.vpn.proxy.hotspot;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyFormat extends GeneratedMessageBase {
  public static final int KEY_SIZE_FIELD_NUMBER = 1;
  public static final int PARAMS_FIELD_NUMBER = 2;
  private static final KeyFormat DEFAULT_INSTANCE;
  /**
   * Created lazily in dispatchMethod; volatile so the double-checked lock below publishes it fully
   * built.
   */
  private static volatile MessageParser PARSER;
  private int keySize_;
  private KeyParams params_;

  static {
    DEFAULT_INSTANCE = new KeyFormat();
    registerDefaultInstance(KeyFormat.class, DEFAULT_INSTANCE);
  }

  public static KeyFormat getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Delegates to the base class parser, starting from the registered default instance.
   */
  public static KeyFormat parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (KeyFormat) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  @Override
  public final Object dispatchMethod(MethodToInvoke method) {
    // Each ordinal selects an operation: 2 gives schema info, 3 a new empty message, 4 a builder,
    // 5 the default instance and 6 the parser.
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // The field names are listed in field-number order, matching the two constants above.
        Object[] objects =
            new Object[] {
              "keySize_",
              "params_",
            };
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new KeyFormat();
      case 4:
        return new KeyFormatBuilder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking makes every caller get the same single parser instance.
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (KeyFormat.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new KeyFormatParser();
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final int getKeySize() {
    return keySize_;
  }

  public final KeyParams getParams() {
    // An unset params field returns the shared default instance instead of null.
    return params_ == null ? KeyParams.getDefaultInstance() : params_;
  }
}
