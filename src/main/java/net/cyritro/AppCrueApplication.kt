package net.cyritro

import android.app.Application
import android.content.Intent
import androidx.core.content.ContextCompat
import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.core.interfaces.IResources
import io.galnevia.okhttp.profiler.OkHttpProfilerInterceptor
import net.cyritro.base.implementations.HostLoginProvider
import net.cyritro.base.implementations.TypeFaceProviderImp
import net.cyritro.db.DatabaseManager
import net.cyritro.di.components.AppComponent
import net.cyritro.di.components.DaggerAppComponent
import net.cyritro.di.factories.AppViewModelFactory
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.network.api.AppCrueInterface
import net.cyritro.utils.global.Configuration
import net.cyritro.utils.pushes.twinpush.TwinPushUtils
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's Application (manifest android:name): sets up the encrypted settings, the backend
 * client and the dependency component, and hands the modules what they read from CommonsBase
 * (resources, login provider, typefaces).
 *
 * The backend's base URL is a setting: the system property `appcrue.baseUrl` when it is set (runs
 * and tests on this machine point it at the stubs/ backend), else BuildConfig.URL_BASE.
 */
class AppCrueApplication : Application() {

    /** The dependency component; null until onCreate has run. */
    var appComponent: AppComponent? = null
        private set

    /** The layout family the backend chose (Configuration.AppStyles values). */
    var appStyle: Int = Configuration.AppStyles.STYLE_1.value

    /** The backend client, made on first use from the base URL setting of that moment. */
    val api: AppCrueInterface by lazy { createApi(getBaseUrl()) }

    /** The screens' view models, one of each per application. */
    @get:JvmName("viewModelFactory")
    val appViewModelFactory: AppViewModelFactory by lazy { AppViewModelFactory() }

    /** The same factory (Java and Kotlin callers: getAppViewModelFactory()). */
    fun getAppViewModelFactory(): AppViewModelFactory = appViewModelFactory
    /** The push service (TwinPush) access. */
    val twinpushUtils: TwinPushUtils by lazy { TwinPushUtils.getInstance(this) }

    /** The local content cache. */
    lateinit var dbManager: DatabaseManager
        private set

    fun getDBManager(): DatabaseManager = dbManager

    override fun onCreate() {
        super.onCreate()
        appInstance = this
        AppCrueCryptedPrefs.init(this)
        dbManager = DatabaseManager(this)
        LocaleHelper.getInstance(this)
        appComponent = DaggerAppComponent.create { api }

        CommonsBase.setTypeFaceProvider(TypeFaceProviderImp())
        CommonsBase.setLoginProvider(HostLoginProvider())
        CommonsBase.setResourcesManager(object : IResources {
            override fun getColorPrimary(): Int = getColor(R.color.appCrueColorPrimary)
            override fun getColorSecundary(): Int = getColor(R.color.appCrueColorSecondary)
            override fun getLanguage(): String = LocaleHelper.getInstance(this@AppCrueApplication).language
        })
    }

    /** The backend's base URL, ending in "/". */
    fun getBaseUrl(): String {
        val url = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: BuildConfig.URL_BASE
        return if (url.endsWith("/")) url else "$url/"
    }

    /** Starts the app again from its launcher, dropping every screen of the current task. */
    fun restartApp() {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    private fun createApi(baseUrl: String): AppCrueInterface {
        val client = OkHttpClient.Builder()
            .connectTimeout(BuildConfig.API_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(BuildConfig.API_TIMEOUT.toLong(), TimeUnit.SECONDS)
            // Records every call for the debug network log (LogsNetworkAdapter).
            .addInterceptor(OkHttpProfilerInterceptor())
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            // Answers on the main thread, as Retrofit does on a device, also where it does not detect Android.
            .callbackExecutor(ContextCompat.getMainExecutor(this))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AppCrueInterface::class.java)
    }

    companion object {
        const val BASE_URL_PROPERTY = "appcrue.baseUrl"

        @get:JvmName("instance")
        lateinit var appInstance: AppCrueApplication
            private set

        /** The running Application (Java callers: AppCrueApplication.Companion.getAppInstance()). */
        fun getAppInstance(): AppCrueApplication = appInstance
    }
}
