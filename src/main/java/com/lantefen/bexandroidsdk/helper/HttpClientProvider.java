/*
 * Builds one OkHttpClient on first use, with 60-second connect, read and write timeouts and an SSL
 * socket factory from TlsSocketFactory over the platform default trust managers; later calls
 * return that same client.
 */
package com.lantefen.bexandroidsdk.helper;

import com.lantefen.bexandroidsdk.network.TlsSocketFactory;

import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class HttpClientProvider {

    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS);
            try {
                // TLS 1.1 and 1.2 are enabled explicitly for older devices
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trusted certificates.
                factory.init((KeyStore) null);
                TrustManager[] trustManagers = factory.getTrustManagers();
                builder.sslSocketFactory(new TlsSocketFactory(trustManagers), (X509TrustManager) trustManagers[0]);
            } catch (Exception e) {
                // On failure only the message is logged, and the client is built with OkHttp's
                // default socket factory.
                Logger.logError("HttpClientProvider", e.getMessage());
            }
            client = builder.build();
        }
        return client;
    }
}
