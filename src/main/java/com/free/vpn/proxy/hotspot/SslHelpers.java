/*
 * Static pass-through helpers. They cast and test trust managers and run socket-aware certificate
 * checks, which throw CertificateException when a chain is rejected. They also complete
 * CompletableFutures normally or exceptionally and move the "configuration.db" database from one
 * Application into another.
 */
package com.free.vpn.proxy.hotspot;

import android.app.Application;

import java.net.Socket;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.CompletableFuture;

import javax.net.ssl.X509ExtendedTrustManager;

import retrofit2.HttpException;

public abstract class SslHelpers {

    /**
     * Throws ClassCastException for other types; test with isTrustManager first.
     */
    public static X509ExtendedTrustManager asTrustManager(Object trustManager) {
        return (X509ExtendedTrustManager) trustManager;
    }

    public static boolean isTrustManager(Object trustManager) {
        return trustManager instanceof X509ExtendedTrustManager;
    }

    public static void checkClientTrusted(X509ExtendedTrustManager trustManager,
                                          X509Certificate[] chain,
                                          String authType,
                                          Socket socket) throws CertificateException {
        trustManager.checkClientTrusted(chain, authType, socket);
    }

    public static void checkServerTrusted(X509ExtendedTrustManager trustManager,
                                          X509Certificate[] chain,
                                          String authType,
                                          Socket socket) throws CertificateException {
        trustManager.checkServerTrusted(chain, authType, socket);
    }

    /**
     * CompletableFuture.complete has no effect when the future is already done.
     */
    public static void completeFuture(CompletableFuture future, Object result) {
        future.complete(result);
    }

    public static void completeExceptionally(CompletableFuture future, Throwable error) {
        future.completeExceptionally(error);
    }

    /**
     * The boolean result of moveDatabaseFrom is discarded.
     */
    public static void moveDatabase(Application application, Application otherApplication) {
        application.moveDatabaseFrom(otherApplication, "configuration.db");
    }

    /**
     * Same as completeExceptionally, typed for a Retrofit HttpException.
     */
    public static void completeExceptionallyHttp(CompletableFuture fut, HttpException e) {
        fut.completeExceptionally(e);
    }
}
