/*
 * A file system wrapper that creates missing parent directories before it opens a sink for a path.
 */
package com.free.vpn.proxy.hotspot;

public final class CreatingDirectoriesFileSystem extends DelegatingFileSystem {
    @Override
    public final ByteSink sink(PathRef p1, boolean p2) {
        try {
            PathRef parent = p1.parent();
            // A path with no parent, such as a root or a bare name, skips directory creation.
            if (parent != null) {
                createDirectories(parent);
            }
            return super.sink(p1, p2);
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown as the same object without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    protected CreatingDirectoriesFileSystem() {
        super(null);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
