// Stand-in for Scandit Data Capture SDK 6.x (licensed barcode scanning). The licence check stays in force and this
// stand-in refuses every licence key, so a capture never processes a frame and never delivers a scan.
package com.scandit.datacapture.core.data

/** One camera frame; none is ever processed without a licence. */
class FrameData internal constructor()
