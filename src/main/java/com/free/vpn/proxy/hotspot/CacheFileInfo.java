/*
 * Describes one file: its File, two Uris, display name, MIME type, size and two timestamps. It can
 * travel through an Android Parcel and be sorted. writeToParcel and the Parcel constructor form a
 * pair that must write and read fields in the same order. equals and hashCode cover all eight
 * fields, so instances work as hash keys, while compareTo looks only at contentUri.
 */
package com.free.vpn.proxy.hotspot;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public final class CacheFileInfo implements Parcelable, Comparable {

    /**
     * Android finds this public static CREATOR field by name when reading a CacheFileInfo back
     * from a Parcel.
     */
    public static final Parcelable.Creator<CacheFileInfo> CREATOR = new CacheFileInfoCreator(21);

    public final File file;

    public final Uri uri;

    public final Uri contentUri;

    public final String mimeType;

    public final String name;

    public final long size;

    public final long lastModified;

    public final long modifiedTime;

    public CacheFileInfo(File file, Uri uri, Uri contentUri, String name, String mimeType, long size, long lastModified, long modifiedTime) {
        this.file = file;
        this.uri = uri;
        this.contentUri = contentUri;
        this.mimeType = mimeType;
        this.name = name;
        this.size = size;
        this.lastModified = lastModified;
        this.modifiedTime = modifiedTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && CacheFileInfo.class == o.getClass()) {
            CacheFileInfo other = (CacheFileInfo) o;
            if (this.size != other.size) {
                return false;
            }
            if (this.lastModified == other.lastModified && this.modifiedTime == other.modifiedTime) {
                if (this.file != null ? !this.file.equals(other.file) : other.file != null) {
                    return false;
                }
                if (this.uri != null ? !this.uri.equals(other.uri) : other.uri != null) {
                    return false;
                }
                if (this.contentUri != null ? !this.contentUri.equals(other.contentUri) : other.contentUri != null) {
                    return false;
                }
                if (this.name != null ? !this.name.equals(other.name) : other.name != null) {
                    return false;
                }
                if (this.mimeType != null) {
                    return this.mimeType.equals(other.mimeType);
                }
                return other.mimeType == null;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the same fields equals uses. Each long is folded to an int by
        // XOR of its high and low halves, e.g. size 0x1_0000_0002 gives (int)(0x100000002 ^ 0x1) =
        // 3.
        int result = (this.file != null ? this.file.hashCode() : 0) * 31;
        result = (result + (this.uri != null ? this.uri.hashCode() : 0)) * 31;
        result = (result + (this.contentUri != null ? this.contentUri.hashCode() : 0)) * 31;
        result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
        result = (result + (this.mimeType != null ? this.mimeType.hashCode() : 0)) * 31;
        long size = this.size;
        long lastModified = this.lastModified;
        long modifiedTime = this.modifiedTime;
        return ((result + (int) (size ^ size >>> 32)) * 31 + (int) (lastModified ^ lastModified >>> 32)) * 31 + (int) (modifiedTime ^ modifiedTime >>> 32);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here is name, mimeType, then contentUri, which differs from the declaration
        // order. The Parcel constructor reads in exactly this order, so changing one requires
        // changing the other.
        parcel.writeSerializable(this.file);
        parcel.writeParcelable(this.uri, flags);
        parcel.writeString(this.name);
        parcel.writeString(this.mimeType);
        parcel.writeParcelable(this.contentUri, flags);
        parcel.writeLong(this.size);
        parcel.writeLong(this.lastModified);
        parcel.writeLong(this.modifiedTime);
    }

    @Override
    public int compareTo(Object other) {
        // Orders by contentUri alone, so two objects that differ elsewhere can compare as 0 while
        // equals is false. Throws NullPointerException if this contentUri is null and
        // ClassCastException for another type.
        return this.contentUri.compareTo(((CacheFileInfo) other).contentUri);
    }

    public CacheFileInfo(Parcel parcel) {
        this.file = (File) parcel.readSerializable();
        this.uri = (Uri) parcel.readParcelable(CacheFileInfo.class.getClassLoader());
        this.name = parcel.readString();
        this.mimeType = parcel.readString();
        this.contentUri = (Uri) parcel.readParcelable(CacheFileInfo.class.getClassLoader());
        this.size = parcel.readLong();
        this.lastModified = parcel.readLong();
        this.modifiedTime = parcel.readLong();
    }
}
