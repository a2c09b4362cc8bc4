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
import c.ac
import c.u
import c.x
import com.solvito.eliquidrecipes.AppConstants
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.api.TranslationService
import com.solvito.eliquidrecipes.model.feature.BillingManager
import com.solvito.eliquidrecipes.utils.SessionManager
import dagger.Module
import dagger.Provides
import e.l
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
    fun provideApiService(retrofit: l): ApiService {
        // Because this is @Singleton, ApiService is made once per component, even though
        // provideRetrofit is unscoped and would build a fresh instance on every injection.
        return retrofit.a(ApiService::class.java);
    }

    @Provides
    @Singleton
    fun provideTranslateApi(): TranslationService {
        // The logging interceptor is configured but never attached to the client
        val logging = c.b.a_2()
        logging.a(c.b.a_2.a_3.BODY)

        val okHttpClient = x
            .a_2()
            .a()

        val builder = l.a_2()
        builder.a("https://translate.yandex.net/api/v1.5/tr.json/")
            .a(okHttpClient)
            .a(e.a.a.e_2.a() as e.c_2.a_2)
            .a(e.b.a.a_2.a() as e.d_2.a_2)
            .a()

        return builder.a().a(TranslationService::class.java);
    }

    /**
     * The base URL is "v" plus AppConstants.API_VERSION plus a trailing slash, so a version of 2
     * gives a path ending in "/v2/".
     */
    @Provides
    fun provideRetrofit(client: x): l {
        return l
            .a_2().a("https://api.backend.example/v" + AppConstants.API_VERSION + "/")
            .a(client)
            .a(e.a.a.e_2.a() as e.c_2.a_2)
            .a(e.b.a.a_2.a() as e.d_2.a_2)
            .a()
    }

    @Provides
    @Singleton
    fun provideHttpClient(userSession: SessionManager, sslContext: SSLContext): x {
        // The logging interceptor is configured but never attached to the client
        val logging = c.b.a_2()
        logging.a(c.b.a_2.a_3.BODY)

        val okHttpBuilder: x.a_2 = x
            .a_2()
            .a(1, TimeUnit.MINUTES)
            .b(1, TimeUnit.MINUTES)
            .a(AuthInterceptor(userSession))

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

            okHttpBuilder.a(sslContext.socketFactory, trustManager)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        }

        return okHttpBuilder.a()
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

        return certificateFactory.generateCertificate(caInput)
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
    class AuthInterceptor(private val sessionManager: SessionManager) : u {

        @Throws(IOException::class)
        override fun a(chain: u.a_2): ac {
            val original = chain.a()

            val request = original.e()
                .a("X-Auth-Token", sessionManager.authToken ?: "null")
                .a("X-Version", 110.toString())
                .a("X-App-Kind", "Android")
                .a(original.b(), original.d()).a()

            return chain.a(request)
        }
    }
}
