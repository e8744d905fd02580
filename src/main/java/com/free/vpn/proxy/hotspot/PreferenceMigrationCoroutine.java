/*
 * Coroutine body that migrates one value out of SharedPreferences. It reads the string stored
 * under the rule's key, treats a missing or blank string as absent, decrypts it with the rule's
 * cypher when one is set, and parses it into the rule's type. A non-null parsed value goes to the
 * rule's callback and is returned; otherwise the result is null. Any exception is logged and
 * yields Unit. invoke creates a fresh instance bound to the same preferences and rule and runs it
 * at once.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.content.SharedPreferences;

import com.free.vpn.proxy.hotspot.data.model.storage.MigrationRule;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PreferenceMigrationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final SharedPreferences preferences;

  public final MigrationRule.ObjectMigrationRule rule;

  @Override
  public final Object invokeSuspend(Object $result) {
    MigrationRule.ObjectMigrationRule rule = this.rule;
    // Rethrows a failed resume result before any preference is read.
    ResultKt.throwOnFailure($result);
    Object result;
    try {
      SharedPreferences preferences = this.preferences;
      String key = rule.getKey();
      result = null;
      String stored = preferences.getString(key, null);
      Object value;
      if (stored != null) {
        // blank values count as missing
        if (StringChecks.isBlank(stored)) {
          stored = null;
        }
        if (stored != null) {
          MessageMarker cypher = rule.getCypher();
          if (cypher != null) {
            // The cypher must be an AesCipher; any other type fails the cast, and the failure is
            // logged by the catch below. A null decryption keeps the stored text.
            String decrypted = ((AesCipher) cypher).decrypt(stored);
            if (decrypted != null) {
              stored = decrypted;
            }
          }
          value = AccountMapper.parse(rule.getType(), stored);
        } else {
          value = null;
        }
      } else {
        value = null;
      }
      // A null parse result skips the callback and leaves the return value null.
      if (value != null) {
        rule.getCallback().invoke(value);
        result = value;
      }
    } catch (Exception e) {
      AppLogger.logError(e);
      result = Unit.INSTANCE;
    }

    return result;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new PreferenceMigrationCoroutine(this.preferences, this.rule, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((PreferenceMigrationCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  public PreferenceMigrationCoroutine(SharedPreferences preferences, MigrationRule.ObjectMigrationRule rule, Continuation continuation) {
    // Arity 2 matches the two parameters of Function2.invoke.
    super(2, continuation);
    this.preferences = preferences;
    this.rule = rule;
  }
}
