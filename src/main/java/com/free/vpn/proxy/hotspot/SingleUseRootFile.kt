package com.free.vpn.proxy.hotspot

import java.io.File

/**
 * There is no reset; a new instance is needed to hand out the root again.
 */
class SingleUseRootFile(rootFile: File) : DirectoryState(rootFile) {
    var consumed = false

    // hands out the root file once, then nothing
    override fun getFile(): File? {
        if (consumed) {
            return null
        }
        consumed = true
        return rootFile
    }
}
