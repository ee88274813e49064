/*
 * Hands out one shared RetroFitManager API object built on Retrofit. Its base URL is picked from
 * the SdkState environment, and JSON is converted with Gson. The Retrofit instance and service are
 * cached in static fields. They are rebuilt only when the current environment differs from the one
 * they were built for.
 */
package com.lantefen.bexandroidsdk.network;

import com.lantefen.bexandroidsdk.core.SdkState;
import com.lantefen.bexandroidsdk.enums.Environment;
import com.lantefen.bexandroidsdk.helper.HttpClientProvider;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {

    private static RetroFitManager service;
    private static Retrofit retrofit;
    /**
     * The environment that the cached retrofit and service were built for; it is compared against
     * SdkState on every call.
     */
    private static Environment environment;

    public static RetroFitManager getService() {

        // The date pattern ends in Z, so date strings must carry a numeric zone offset. Gson is
        // built on every call, but it is only used when a rebuild happens.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();

        String baseUrl = "";
        switch (SdkState.getInstance().getEnvironment()) {
            case TEST:
                // -Dbxsdk.test.url points the TEST environment at another server, such as the stand-in of stubs/
                baseUrl = System.getProperty("bxsdk.test.url", "https://test.pay-service.example/new/mobile/");
                break;
            case PREPROD:
                baseUrl = "https://preprod.pay-service.example/service/mobile/";
                break;
            case PROD:
                baseUrl = "https://www.pay-service.example/service/mobile/";
                break;
            default: break;
        }

        // Rebuild the client when none exists yet or the environment has changed
        if (retrofit == null || environment == null || environment != SdkState.getInstance().getEnvironment()) {
            // The URL, including any TEST system property, is fixed until the environment changes.
            // Two TEST calls in a row return the cached service; TEST then PROD rebuilds it.
            environment = SdkState.getInstance().getEnvironment();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(HttpClientProvider.getClient())
                    .build();

            service = retrofit.create(RetroFitManager.class);
        }

        return service;
    }
}
