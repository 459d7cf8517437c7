/*
 * Declares a backbone step that is shown with RSImageCaptureStepLayout as its layout.
 */
package org.telrizo.mycap.researchstackextension

import org.talberia.backbone.step.Step

class ImageCaptureStep : Step {
    constructor() : super()
    constructor(identifier: String) : super(identifier)

    override fun getStepLayoutClass(): Class<*> = RSImageCaptureStepLayout::class.java
}
