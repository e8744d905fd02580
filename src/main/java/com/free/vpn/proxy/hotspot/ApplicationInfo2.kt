/*
 * Holds the identity of the running app and device for a session-logging payload. The SDK version
 * and log environment are fixed by the class rather than passed in. Equality, hash and string form
 * are written by hand over all six properties, so any new property must be added to all three
 * methods to keep equal objects hashing alike.
 */
package com.free.vpn.proxy.hotspot

internal class ApplicationInfo2(
    val appId: String,
    val deviceModel: String,
    val osVersion: String,
    val androidAppInfo: AndroidApplicationInfo
) {
    /**
     * The value is the same for every instance, yet it is still compared in equals and hashCode,
     * so it never makes two instances differ.
     */
    val sessionSdkVersion: String = "1.0.2"
    val logEnvironment: LogEnvironment = LogEnvironment.LOG_ENVIRONMENT_PROD

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ApplicationInfo2) return false
        val that = o
        if (this.appId != that.appId) return false
        if (this.deviceModel != that.deviceModel) return false
        if (this.sessionSdkVersion != that.sessionSdkVersion) return false
        if (this.osVersion != that.osVersion) return false
        // Enum constants are singletons, so comparing references here matches value equality.
        if (this.logEnvironment !== that.logEnvironment) return false
        if (this.androidAppInfo != that.androidAppInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier hash over the same fields, in the same order, that equals
        // compares.
        var result = appId.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + sessionSdkVersion.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + logEnvironment.hashCode()
        result = 31 * result + androidAppInfo.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed name is ApplicationInfo, without the 2.
        return "ApplicationInfo(" +
                "appId=" + appId + ", " +
                "deviceModel=" + deviceModel + ", " +
                "sessionSdkVersion=" + sessionSdkVersion + ", " +
                "osVersion=" + osVersion + ", " +
                "logEnvironment=" + logEnvironment + ", " +
                "androidAppInfo=" + androidAppInfo + ")"
    }
}
