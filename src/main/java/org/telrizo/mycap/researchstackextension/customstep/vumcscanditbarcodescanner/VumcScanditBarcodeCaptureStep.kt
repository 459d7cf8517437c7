package org.telrizo.mycap.researchstackextension.customstep.vumcscanditbarcodescanner

import org.talberia.backbone.step.Step

class VumcScanditBarcodeCaptureStep : Step{

    /**
     * Tells TalbeRia to draw this step with the Scandit capture layout.
     */
    override fun getStepLayoutClass(): Class<out Any> {
        return VumcScanditBarcodeCaptureStepLayout::class.java
    }

    constructor() : super()
    constructor(identifier: String) : super(identifier)
}
