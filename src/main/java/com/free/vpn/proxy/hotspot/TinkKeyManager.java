/*
 * Handles two formats for Tink MAC keys, picked by kind: 0 uses KeyFormat with CMAC parameters,
 * and any other value uses MacKeyFormat with MAC parameters. parseKey decodes the serialized
 * format, validateKey checks it, and createKey builds a new key. createKey fills a key of the
 * requested size from a thread-local SecureRandom and copies the format's parameters in. createKey
 * does no checking of its own, so the size and parameter limits hold only if validateKey runs
 * first.
 */
package com.free.vpn.proxy.hotspot;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

public final class TinkKeyManager extends BaseTransport {
  public final int kind;
  public final KeyManagerBase keyManager;

  public TinkKeyManager(
      MacKeyManager manager,
      Class keyClass,
      int kind) {
    super(keyClass, 2);
    this.kind = kind;
    this.keyManager = manager;
  }

  @Override
  public final ProtoMessage parseKey(ByteStringBase serializedKey) throws InvalidProtocolBufferException {
    // Any kind other than 0 parses as MacKeyFormat.
    switch (this.kind) {
      case 0: {
        return KeyFormat.parseFrom(serializedKey, ExtensionRegistryLite.getInstance());
      }
    }
    return MacKeyFormat.parseFrom(serializedKey, ExtensionRegistryLite.getInstance());
  }

  @Override
  public final void validateKey(ProtoMessageLite format) throws GeneralSecurityException {
    switch (this.kind) {
      case 0: {
        KeyFormat keyFormat = (KeyFormat)format;
        MacKeyManager.validateCmacParams(keyFormat.getParams());
        // A CMAC format needs exactly 32 bytes, so a size of 16 is rejected here.
        if (keyFormat.getKeySize() != 32) {
          throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
        }
        return;
      }
    }
    MacKeyFormat macKeyFormat = (MacKeyFormat)format;
    // A MAC format needs at least 16 bytes. Size is checked before the parameters, so a short key
    // fails with "key too short" even if its parameters are also bad.
    if (macKeyFormat.getKeySize() < 16) {
      throw new GeneralSecurityException("key too short");
    }
    MacKeyManager.validateMacParams(macKeyFormat.getParams());
  }

  @Override
  public final ProtoMessage createKey(ProtoMessageLite format) {
    int n = this.kind;
    switch (n) {
      case 0: {
        KeyFormat keyFormat = (KeyFormat)format;
        MessageBuilder builder = KeyWithParams.newBuilder();
        builder.copyOnWrite();
        KeyWithParams.clearVersion((KeyWithParams)builder.instance);
        n = keyFormat.getKeySize();
        RandomThreadLocal random = RandomSource.threadLocal;
        // The key length equals the format's key size, and the bytes come from the current
        // thread's SecureRandom on every call.
        byte[] keyBytes = new byte[n];
        ((SecureRandom)RandomSource.threadLocal.get()).nextBytes(keyBytes);
        ByteArrayString keyValue = ByteStringBase.copyFrom(0, n, keyBytes);
        builder.copyOnWrite();
        KeyWithParams.setKeyValue((KeyWithParams)builder.instance, keyValue);
        CmacParams params = keyFormat.getParams();
        builder.copyOnWrite();
        KeyWithParams.setParams((KeyWithParams)builder.instance, params);
        return (KeyWithParams)builder.build();
      }
    }
    MacKeyFormat macKeyFormat = (MacKeyFormat)format;
    MessageBuilder builder = MacKey.newBuilder();
    this.keyManager.getClass();
    builder.copyOnWrite();
    MacKey.clearVersion((MacKey)builder.instance);
    MacParams macParams = macKeyFormat.getParams();
    builder.copyOnWrite();
    MacKey.setParams((MacKey)builder.instance, macParams);
    n = macKeyFormat.getKeySize();
    RandomThreadLocal random = RandomSource.threadLocal;
    // As in the CMAC branch, the random bytes are drawn fresh for each key; here the parameters
    // are set before the key value.
    byte[] keyBytes = new byte[n];
    ((SecureRandom)RandomSource.threadLocal.get()).nextBytes(keyBytes);
    ByteArrayString keyValue = ByteStringBase.copyFrom(0, n, keyBytes);
    builder.copyOnWrite();
    MacKey.setKeyValue((MacKey)builder.instance, keyValue);
    return (MacKey)builder.build();
  }
}
