package com.free.vpn.proxy.hotspot;

/**
 * Export format, described by its file extension.
 **/
public enum ExportFormat {

    JSON(".json"),

    ZIP(".zip");

    public final String extension;

    /**
     * The extension includes the leading dot, so it can be appended directly to a file name.
     */
    ExportFormat(final String extension) {
        this.extension = extension;
    }

    /**
     * @return the extension of the export format
     **/
    @Override
    public final String toString() {
        return extension;
    }
}
