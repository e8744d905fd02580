package com.free.vpn.proxy.hotspot

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Base64
import java.security.MessageDigest

/** The application context set at start-up, with links, installed apps, install date and signing digests. */
class IntentUtils {
    companion object {
        @JvmStatic lateinit var context: Context

        @JvmStatic fun openUrl(context: Context, url: String) = openUrl(context, Uri.parse(url))

        /** Opens the address in a browser; does nothing when no app can open it. */
        @JvmStatic fun openUrl(context: Context, uri: Uri) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (_: android.content.ActivityNotFoundException) {
            }
        }

        @JvmStatic fun openLink(context: Context, url: String) = openUrl(context, url)

        /** The build flavor the updates config is asked for: the manifest's "flavor" meta-data, null when none is set. */
        @JvmStatic fun getFlavor(): String? =
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.getString("flavor")

        @JvmStatic fun isPackageInstalled(packageName: String): Boolean = isPackageInstalled(context, packageName)

        @JvmStatic fun isAppInstalled(packageName: String): Boolean = isPackageInstalled(context, packageName)

        /** Network type as the analytics events report it. */
        @JvmStatic fun bandwidthType(): String = getNetworkType(context)

        @JvmStatic fun getBandwidthType(): String = getNetworkType(context)

        /** First install date, yyyy-MM-dd. */
        @JvmStatic fun installDate(): String = formatInstallDate(context) ?: ""

        @JvmStatic fun getInstallDate(): String = formatInstallDate(context) ?: ""

        @SuppressLint("PackageManagerGetSignatures")
        @Suppress("DEPRECATION")
        private fun signatures(): List<ByteArray> = try {
            val pm = context.packageManager
            if (Build.VERSION.SDK_INT >= 28) {
                val info = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
                (info?.apkContentsSigners ?: emptyArray()).map { it.toByteArray() }
            } else {
                (pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()).map { it.toByteArray() }
            }
        } catch (_: Exception) {
            emptyList()
        }

        /** Hex digest ([algorithm], e.g. "SHA1", "MD5") of the app's signing certificate; null when unreadable. */
        @JvmStatic fun signatureDigest(algorithm: String): String? = signatures().firstOrNull()?.let { cert ->
            MessageDigest.getInstance(algorithm).digest(cert).joinToString("") { "%02X".format(it) }
        }

        /** Colon-separated form, as signing reports show it. */
        @JvmStatic fun appSignatureDigest(algorithm: String): String =
            signatures().firstOrNull()?.let { cert ->
                MessageDigest.getInstance(algorithm).digest(cert).joinToString(":") { "%02X".format(it) }
            } ?: ""

        /**
         * Play services' SMS retriever app hash: the first 11 Base64 characters of the SHA-256 of
         * "<package> <signing certificate as hex>"; empty when the certificate can't be read.
         */
        @JvmStatic fun smsRetrieverHash(): String = signatures().firstOrNull()?.let { cert ->
            val appInfo = context.packageName + " " + cert.joinToString("") { "%02x".format(it) }
            val digest = MessageDigest.getInstance("SHA-256").digest(appInfo.toByteArray(Charsets.UTF_8))
            Base64.encodeToString(digest.copyOf(9), Base64.NO_PADDING or Base64.NO_WRAP).take(11)
        } ?: ""

        /** Base64 SHA of the signing certificate. */
        @JvmStatic fun keyHash(): String? = signatures().firstOrNull()?.let { cert ->
            Base64.encodeToString(MessageDigest.getInstance("SHA").digest(cert), Base64.NO_WRAP)
        }
    }
}
