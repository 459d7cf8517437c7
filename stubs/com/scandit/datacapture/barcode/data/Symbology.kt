// Stand-in for Scandit Data Capture SDK 6.x (licensed barcode scanning). The licence check stays in force and this
// stand-in refuses every licence key, so a capture never processes a frame and never delivers a scan.
package com.scandit.datacapture.barcode.data

enum class Symbology { DATA_MATRIX }

class Barcode internal constructor(val symbology: Symbology, val data: String?)

class SymbologySettings internal constructor(val symbology: Symbology) {
    private var enabled = false
    private var colorInvertedEnabled = false
    private val enabledExtensions = HashSet<String>()

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setExtensionEnabled(extension: String, enabled: Boolean) {
        if (enabled) enabledExtensions.add(extension) else enabledExtensions.remove(extension)
    }

    fun setColorInvertedEnabled(enabled: Boolean) {
        colorInvertedEnabled = enabled
    }
}
