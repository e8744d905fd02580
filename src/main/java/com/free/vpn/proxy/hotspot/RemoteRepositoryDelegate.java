/*
 * Adapts a Kotlin function to RxJava's Consumer and Function interfaces. Each value is forwarded,
 * together with that function, to a RemoteRepository static helper chosen by mode. accept and
 * apply use the same numbering: 0 response, 1 error, 2 items, 3 user, 4 token, and any other value
 * completion.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.remote.RemoteRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class RemoteRepositoryDelegate
    implements Function, Consumer {
  public final int mode;

  public final Function1 function;

  public RemoteRepositoryDelegate(Function1 function, int mode) {
    this.mode = mode;
    this.function = function;
  }

  @Override
  public void accept(Object value) {
    int mode = this.mode;
    Function1 function = this.function;

    // Modes outside 0 to 4 fall to the default branch, so mode 5 and mode -1 both reach
    // handleCompletion.
    switch (mode) {
      default:
        RemoteRepository.handleCompletion(value, function);
        return;

      case 4:
        RemoteRepository.handleToken(value, function);
        return;

      case 3:
        RemoteRepository.handleUser(value, function);
        return;

      case 2:
        RemoteRepository.handleItems(value, function);
        return;

      case 1:
        RemoteRepository.handleError(value, function);
        return;

      case 0:
        RemoteRepository.handleResponse(value, function);
    }
  }

  @Override
  public Object apply(Object value) {
    int mode = this.mode;
    Function1 function = this.function;

    // apply returns whatever the chosen mapper returns, pairing modes with helpers exactly as
    // accept does.
    switch (mode) {
      default:
        return RemoteRepository.mapCompletion(value, function);

      case 4:
        return RemoteRepository.mapToken(value, function);

      case 3:
        return RemoteRepository.mapUser(value, function);

      case 2:
        return RemoteRepository.mapItems(value, function);

      case 1:
        return RemoteRepository.mapError(value, function);

      case 0:
        return RemoteRepository.mapResponse(value, function);
    }
  }
}
