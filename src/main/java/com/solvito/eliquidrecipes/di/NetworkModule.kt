/*
 * Builds the app's networking objects for dependency injection. provideSslContext loads the
 * certificate bundled as R.raw.ca into an empty key store and makes a TLS context that trusts only
 * that certificate. provideHttpClient takes that context plus the session and attaches
 * AuthInterceptor. provideRetrofit points the resulting client at the versioned backend, and
 * provideApiService creates ApiService from it. The translation service is built separately, with
 * its own bare client, its own base URL and no session headers.
 */
package com.solvito.eliquidrecipes.di

import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import com.solvito.eliquidrecipes.AppConstants
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.api.TranslationService
import com.solvito.eliquidrecipes.model.feature.BillingManager
import com.solvito.eliquidrecipes.utils.SessionManager
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@Module
class NetworkModule(private val context: Context) {

    private val preferences: SharedPreferences = context.getSharedPreferences("main", 0)

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService {
        // Because this is @Singleton, ApiService is made once per component, even though
        // provideRetrofit is unscoped and would build a fresh instance on every injection.
        return retrofit.create(ApiService::class.java);
    }

    @Provides
    @Singleton
    fun provideTranslateApi(): TranslationService {
        // The logging interceptor is configured but never attached to the client
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)

        val okHttpClient = OkHttpClient
            .Builder()
            .build()

        val builder = Retrofit.Builder()
        builder.baseUrl(System.getProperty("elr.translation.url", "https://translate.yandex.net/api/v1.5/tr.json/"))
            .client(okHttpClient)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return builder.build().create(TranslationService::class.java);
    }

    /**
     * The base URL is "v" plus AppConstants.API_VERSION plus a trailing slash, so a version of 2
     * gives a path ending in "/v2/".
     */
    @Provides
    fun provideRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit
            .Builder().baseUrl(System.getProperty("elr.api.url", "https://api.backend.example/v" + AppConstants.API_VERSION + "/"))
            .client(client)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideHttpClient(userSession: SessionManager, sslContext: SSLContext): OkHttpClient {
        // The logging interceptor is configured but never attached to the client
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)

        val okHttpBuilder: OkHttpClient.Builder = OkHttpClient
            .Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(AuthInterceptor(userSession))

        // Only NoSuchAlgorithmException and KeyStoreException are caught. On those, the builder is
        // returned without the sslContext socket factory. The IllegalStateException below still
        // propagates and fails injection.
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory fall back to the platform's default trust store.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
            // Requires exactly one trust manager, and it must be an X509TrustManager, because the
            // cast below assumes this.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
            }

            val trustManager = trustManagers[0] as X509TrustManager

            okHttpBuilder.sslSocketFactory(sslContext.socketFactory, trustManager)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        }

        return okHttpBuilder.build()
    }

    @Provides
    @Singleton
    fun provideSslContext(): SSLContext {
        // If the raw resource is missing or is not a valid X.509 certificate, the call throws and
        // this provider fails.
        val ca = loadCertificate()
        val keyStore = createKeyStore(ca)
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)

        val sslContext = SSLContext.getInstance("TLS")
        // Null key managers mean no client certificate is offered. The trust managers accept only
        // chains that lead to the single "ca" entry.
        sslContext.init(null, trustManagerFactory.trustManagers, null)
        return sslContext
    }

    private fun createKeyStore(ca: Certificate): KeyStore {
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with a null stream creates an empty store. Without this step,
        // setCertificateEntry throws KeyStoreException.
        keyStore.load(null, null)
        keyStore.setCertificateEntry("ca", ca)

        return keyStore
    }

    private fun loadCertificate(): Certificate {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val caInput = context.resources.openRawResource(R.raw.ca)

        return caInput.use { certificateFactory.generateCertificate(it) }
    }

    /**
     * This is unscoped, so every injection gets a new BillingManager. Its Context comes from the
     * graph, not from the module's constructor field.
     */
    @Provides
    fun provideBillingManager(context: Context) = BillingManager(context)

    @Provides
    @Singleton
    fun provideNetworkMonitor(context: Context, apiService: ApiService) = NetworkMonitor(context, apiService)

    @Provides
    @Singleton
    fun provideLocationManager() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * The token is read on every call, so a login or logout takes effect on the next request
     * without building a new client.
     */
    class AuthInterceptor(private val sessionManager: SessionManager) : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()

            val request = original.newBuilder()
                .header("X-Auth-Token", sessionManager.authToken ?: "null")
                .header("X-Version", 110.toString())
                .header("X-App-Kind", "Android")
                .method(original.method(), original.body()).build()

            return chain.proceed(request)
        }
    }
}
