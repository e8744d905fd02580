/*
 * Routes the outcome of an ApiCall by kind. Kinds 0 and 1 finish a CompletableFuture held in
 * target. Any other kind reposts the outcome to the target callback on the callbackExecutor of
 * owner, which must then be an ExecutorTask.
 */
package com.free.vpn.proxy.hotspot;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import retrofit2.HttpException;

public final class CallbackDelegate implements CallCallback {
    public final int kind;
    public final Object owner;
    public final Object target;

    public CallbackDelegate(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        switch (kind) {
            // Kind 0 completes with only the body on success; otherwise the future fails with an
            // HttpException built from the response.
            case 0:
                CompletableFuture future = (CompletableFuture) target;
                if (response.isSuccessful()) {
                    SslHelpers.completeFuture(future, response.body);
                } else {
                    SslHelpers.completeExceptionallyHttp(future, new HttpException(response));
                }
                break;
            // Kind 1 completes with the whole response whatever its status, leaving the status
            // check to the caller.
            case 1:
                SslHelpers.completeFuture((CompletableFuture) target, response);
                break;
            default:
                Executor executor = ((ExecutorTask) owner).callbackExecutor;
                CallCallback callback = (CallCallback) target;
                // The response travels with tag 8, while onFailure sends the throwable with tag 9.
                executor.execute(new TaskRunnable(this, callback, response, 8));
                break;
        }
    }

    @Override
    public void onFailure(ApiCall call, Throwable throwable) {
        // Kinds 0 and 1 both fail the future with the raw throwable.
        switch (kind) {
            case 0:
                SslHelpers.completeExceptionally((CompletableFuture) target, throwable);
                break;
            case 1:
                SslHelpers.completeExceptionally((CompletableFuture) target, throwable);
                break;
            default:
                Executor executor = ((ExecutorTask) owner).callbackExecutor;
                CallCallback callback = (CallCallback) target;
                executor.execute(new TaskRunnable(this, callback, throwable, 9));
                break;
        }
    }
}
