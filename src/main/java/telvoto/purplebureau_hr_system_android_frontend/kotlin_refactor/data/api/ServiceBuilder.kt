/*
 * Lazily builds one shared Retrofit instance and exposes the ServiceAPI proxy created from it,
 * which the paging data sources call through ServiceBuilder.api. Nothing is built until api is
 * first read. That first read forces retrofit, which takes its base URL and HTTP client from
 * Settings using AppController.context.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData
import telvoto.purplebureau_hr_system_android_frontend.fcm.AppController

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceBuilder {

    /**
     * Evaluated once under Kotlin's default synchronized lazy, so the base URL and client in
     * effect at first access stay fixed for the rest of the process.
     */
    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient
            .Builder()
            .callTimeout(10, TimeUnit.SECONDS)
            // Adds the signed-in user's credentials and the device id to every request.
            .addInterceptor(Interceptor { chain ->
                val newRequest = chain.request().newBuilder()
                    .addHeader("X-User-Email", UserData.getInstance().user.email)
                    .addHeader("X-User-Token", UserData.getInstance().user.authentication_token)
                    .addHeader("X-DEVICE-ID", Settings.getFromPreference(AppController.context, "deviceId"))
                    .build()
                chain.proceed(newRequest)
            })
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
            .build()

        Retrofit.Builder()
            .baseUrl(Settings.getUrlHeader(AppController.context))
            .addConverterFactory(GsonConverterFactory.create())
            .client(Settings.getCertificate(AppController.context))
            .build()
    }

    /**
     * Each call on this proxy maps to a ServiceAPI method, and Gson turns JSON bodies into the
     * model classes.
     */
    val api: ServiceAPI by lazy {
        retrofit.create(ServiceAPI::class.java)
    }
}
