package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.ResponseBody

/**
 * App updates outside the store: fetches the update config, downloads the APK of a version newer
 * than this build and offers it (the update dialog installs it; a critical one can't be skipped).
 */
class UpdateManagerImpl(
    private val context: Context,
    private val paymentApi: PaymentApi,
    private val supportProvider: SupportProvider,
    private val settingsStore: SettingsStore,
) : UpdateManager, EventMarker2 {

    /** The update on offer, set once its APK is downloaded; null while there is none. */
    val updateEvents = MutableStateFlow<UpdateConfig?>(null)

    fun getUpdateConfig(): UpdateConfig? = settingsStore.updateConfig

    /** The complete APK of the stored update, or null. */
    fun getDownloadedFile(): File? =
        getUpdateConfig()?.let { apkFile(it) }?.takeIf { it.isFile && it.length() > 0 }

    /** Fetches the update config; for a newer version, downloads its APK once and offers it. */
    @Suppress("UNCHECKED_CAST")
    fun syncUpdate(): Completable =
        (paymentApi.syncUpdatesConfig() as Single<UpdateConfig>).flatMapCompletable { config ->
            settingsStore.updateConfig = config
            val currentVersion = AppUtils.getVersionCode(context) ?: 0L
            when {
                config.versionCode <= currentVersion -> Completable.fromAction { updateEvents.value = null }
                getDownloadedFile() != null -> Completable.fromAction { updateEvents.value = config }
                else -> (paymentApi.downloadFile(config.link) as Single<ApiResponse<ResponseBody>>)
                    .flatMapCompletable { response ->
                        Completable.fromAction {
                            val body = response.body() ?: throw IOException("Update download failed: ${response.code()}")
                            val file = apkFile(config)
                            file.parentFile?.mkdirs()
                            val partial = File(file.path + ".part")
                            body.byteStream().use { input -> partial.outputStream().use { input.copyTo(it) } }
                            if (!partial.renameTo(file)) throw IOException("Cannot store $file")
                            updateEvents.value = config
                        }
                    }
            }
        }

    private fun apkFile(config: UpdateConfig): File =
        File(File(context.cacheDir, "updates"), "update_${config.versionCode}.apk")
}
