/*
 * Maps an integer id to one SDK object, so a single class can serve as the `() -> Any` builder for
 * many services. invoke switches on the id, and most branches construct a new object on each call,
 * wiring its dependencies from other service-locator modules whose values are read at construction
 * time. Callers must cast the Any result to the type their id produces, and any id outside 0–28
 * yields a PersistentHttpTransport.
 */
package com.moloco.sdk.publisher

import shared.ApplicationContextProvider
import shared.CrashHandler
import shared.MediaDownloader

import download.StreamingMediaDownloader

import storage.MediaFileStorage

import android.app.ActivityManager
import android.content.Context

import androidx.lifecycle.ProcessLifecycleOwner

import com.moloco.sdk.acm.recorder.AcmRecorder
import com.moloco.sdk.internal.InternalService
import com.moloco.sdk.internal.error.ErrorReportingService
import com.moloco.sdk.internal.error.api.ErrorReportingApi
import com.moloco.sdk.internal.error.crash.CrashReportingService
import com.moloco.sdk.internal.error.crash.filters.SdkCrashFilter
import com.moloco.sdk.internal.http.HttpClientConfigurator
import com.moloco.sdk.internal.ilrd.IlrdService
import com.moloco.sdk.internal.services.AnalyticsLifecycleObserver
import com.moloco.sdk.internal.services.AppInfoService
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.AudioInfoService
import com.moloco.sdk.internal.services.BatteryInfoService
import com.moloco.sdk.internal.services.DeviceDataService
import com.moloco.sdk.internal.services.DeviceInfoService
import com.moloco.sdk.internal.services.LocaleInfoService
import com.moloco.sdk.internal.services.MemoryInfoService
import com.moloco.sdk.internal.services.MetricsRecorderService
import com.moloco.sdk.internal.services.NetworkInfoService
import com.moloco.sdk.internal.services.ScreenInfoService
import com.moloco.sdk.internal.services.TimeProviderService
import com.moloco.sdk.internal.services.analytics.AnalyticsService
import com.moloco.sdk.internal.services.config.ConfigService
import com.moloco.sdk.internal.services.init.CachedInitService
import com.moloco.sdk.internal.services.init.InitApiService
import com.moloco.sdk.internal.services.init.InitCache
import com.moloco.sdk.internal.services.init.InitService
import com.moloco.sdk.internal.services.proto.ProtoService
import com.moloco.sdk.service_locator.AnalyticsModule
import com.moloco.sdk.service_locator.CommonModule
import com.moloco.sdk.service_locator.ConfigModule
import com.moloco.sdk.service_locator.DeviceModule
import com.moloco.sdk.service_locator.InitModule
import com.moloco.sdk.service_locator.MediaModule
import com.moloco.sdk.service_locator.NetworkModule
import com.moloco.sdk.service_locator.TrackingModule
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpTransport
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportModule
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.DownloadErrorMapper
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheRepository
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig

import io.ktor.client.HttpClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Creates the service selected by [id].
 */
internal class ServiceFactory(private val id: Int) : () -> Any {
    /**
     * Nothing is cached here: every call re-runs its branch, so invoking ServiceFactory(22) twice
     * returns two distinct TimeProviderService instances, and any sharing must come from the
     * caller or from the modules read inside.
     */
    override fun invoke(): Any =
        when (id) {
            // Ids 0 and 1 hand construction to Moloco instead of building here.
            0 -> Moloco.createInitService()
            1 -> Moloco.createAdFactory()
            // A new AcmRecorder is made on each call and is not shared with the one built for id
            // 9's crash handler.
            2 -> MetricsRecorderService(
                ApplicationContextProvider.getContext(null),
                AcmRecorder(null),
            )
            3 -> AnalyticsService(
                NetworkModule.persistentHttpRequest(),
                TrackingModule.eventsService(),
                TrackingModule.eventsTracker.value,
            )
            4 -> AnalyticsLifecycleObserver(
                AnalyticsModule.analyticsService.value,
                CommonModule.timeProviderService(),
            )
            5 -> AppLifecycleTrackerService(
                ProcessLifecycleOwner.get().lifecycle,
                AnalyticsModule.lifecycleObserver.value,
            )
            // Ids 6 and 9 each build their own ErrorReportingApi, but both wrap the same
            // persistentTransport value from PersistentTransportModule.
            6 -> ErrorReportingService(
                ConfigModule.configService.value,
                ErrorReportingApi(
                    CommonModule.timeProviderService(),
                    PersistentTransportModule.persistentTransport.value,
                ),
            )
            7 -> IlrdService(ApplicationContextProvider.getContext(null))
            8 -> ConfigService()
            9 -> CrashReportingService(
                CrashHandler(
                    listOf(SdkCrashFilter()),
                    ErrorReportingApi(
                        CommonModule.timeProviderService(),
                        PersistentTransportModule.persistentTransport.value,
                    ),
                    AcmRecorder(null),
                ),
            )
            // Ids 10 through 16 each wrap only the application context and read no other module.
            10 -> AppInfoService(ApplicationContextProvider.getContext(null))
            11 -> DeviceInfoService(ApplicationContextProvider.getContext(null))
            12 -> ScreenInfoService(ApplicationContextProvider.getContext(null))
            13 -> AudioInfoService(ApplicationContextProvider.getContext(null))
            14 -> NetworkInfoService(ApplicationContextProvider.getContext(null))
            15 -> BatteryInfoService(ApplicationContextProvider.getContext(null))
            16 -> MemoryInfoService(ApplicationContextProvider.getContext(null))
            17 -> InitApiService(
                PersistentTransportModule.persistentTransport.value,
            )
            // Unlike id 17, which goes through the persistent transport, this service is given the
            // plain HTTP client from NetworkModule.
            18 -> InitService(
                DeviceModule.deviceInfoService(),
                DeviceModule.appInfoService(),
                TrackingModule.userTracker.value,
                NetworkModule.httpClient(),
            )
            // Wraps the module's init service with a cache in a private SharedPreferences file;
            // the SupervisorJob keeps one failing child coroutine from cancelling the others, and
            // a new scope is created on every call.
            19 -> CachedInitService(
                InitModule.initService.value,
                InitCache(
                    ApplicationContextProvider.getContext(null).getSharedPreferences("moloco_sdk_init_cache", Context.MODE_PRIVATE),
                    Dispatchers.IO,
                ),
                CoroutineScope(Dispatchers.IO + SupervisorJob()),
            )
            // Passes DownloadErrorMapper.defaultConfig as the default; the cast throws
            // ClassCastException if getConfig returns anything other than a MediaConfig.
            20 -> ConfigModule.configService.value.getConfig(
                MediaConfig::class.java,
                DownloadErrorMapper.defaultConfig,
            ) as MediaConfig
            21 -> {
                // The holder is fetched once and its value read for each downloader, and
                // mediaConfig() is called separately for the downloader and for the repository.
                val networkInfoServiceLazy = DeviceModule.networkInfoService
                // Built before the other arguments, as the repository takes it third.
                val mediaDownloader = MediaDownloader(
                    MediaModule.mediaConfig(),
                    networkInfoServiceLazy.value,
                    AnalyticsModule.errorReportingService(),
                    NetworkModule.httpClient(),
                )
                // The repository gets a streaming downloader and the regular one, both built from
                // the same network info, error reporting and HTTP client sources, plus file
                // storage on the application context.
                MediaCacheRepository(
                    MediaModule.mediaConfig(),
                    StreamingMediaDownloader(
                        networkInfoServiceLazy.value,
                        AnalyticsModule.errorReportingService(),
                        NetworkModule.httpClient(),
                    ),
                    mediaDownloader,
                    MediaFileStorage(ApplicationContextProvider.getContext(null), 0.toByte()),
                )
            }
            22 -> TimeProviderService()
            23 -> ProtoService()
            24 -> LocaleInfoService(
                ApplicationContextProvider.getContext(null),
            )
            25 -> InternalService()
            // "activity" is the Context.ACTIVITY_SERVICE name; casting a null result to
            // ActivityManager throws.
            26 -> ApplicationContextProvider.getContext(null).getSystemService("activity") as ActivityManager
            // appInfoService() and deviceInfoService() return invocable values that are called
            // here, so the client is configured with their results as of this call, whereas id 28
            // receives the uninvoked value.
            27 -> HttpClient(
                HttpClientConfigurator(
                    DeviceModule.appInfoService().invoke(),
                    DeviceModule.deviceInfoService().invoke(),
                    0,
                ),
            )
            28 -> DeviceDataService(
                ApplicationContextProvider.getContext(null),
                DeviceModule.deviceInfoService(),
            )
            else -> PersistentHttpTransport(ApplicationContextProvider.getContext(null))
        }
}
