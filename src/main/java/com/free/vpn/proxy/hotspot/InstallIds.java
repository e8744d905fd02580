/*
 * Value object that pairs a required Crashlytics install id with an optional Firebase installation
 * id. equals, hashCode and toString all cover both fields, and each treats a null Firebase id as a
 * value of its own.
 */
package com.free.vpn.proxy.hotspot;

public final class InstallIds {
    public final String crashlyticsInstallId;
    public final String firebaseInstallationId;

    public InstallIds(String str, String str2) {
        // Only the first id is checked; a null second id is accepted and stored.
        if (str != null) {
            this.crashlyticsInstallId = str;
            this.firebaseInstallationId = str2;
            return;
        }
        throw new NullPointerException("Null crashlyticsInstallId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallIds) {
            InstallIds installIds = (InstallIds) obj;
            if (!this.crashlyticsInstallId.equals(installIds.crashlyticsInstallId)) {
                return false;
            }
            String str = this.firebaseInstallationId;
            String str2 = installIds.firebaseInstallationId;
            // Null-safe comparison: two null Firebase ids are equal, while null and non-null are
            // not.
            if (str != null) {
                return str.equals(str2);
            }
            if (str2 != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash is (h1 ^ 1000003) * 1000003, then XORed with h2 when it is present. A null second
        // id adds nothing, which keeps it consistent with equals.
        int hashCode = (this.crashlyticsInstallId.hashCode() ^ 1000003) * 1000003;
        String str = this.firebaseInstallationId;
        if (str == null) {
            return hashCode;
        }
        return hashCode ^ str.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InstallIds{crashlyticsInstallId=");
        sb.append(this.crashlyticsInstallId);
        sb.append(", firebaseInstallationId=");
        return VpnUtils.appendAndClose(sb, this.firebaseInstallationId, "}");
    }
}
