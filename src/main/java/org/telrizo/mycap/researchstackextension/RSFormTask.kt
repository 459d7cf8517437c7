/*
 * Runs a fixed, ordered list of steps as a task: navigation moves by list position, and the list
 * is written to a parcel together with the identifier and title.
 */
package org.telrizo.mycap.researchstackextension

import android.os.Parcel
import android.os.Parcelable

import org.talberia.backbone.result.TaskResult
import org.talberia.backbone.step.Step
import org.talberia.backbone.task.Task

class RSFormTask(identifier: String, title: String, private val stepsList: ArrayList<Step>, allowsSaving: Boolean = true) :
        Task(identifier, title, allowsSaving), Parcelable {

    /**
     * Position is found with indexOf, so a step not in the list gives -1.
     */
    private fun getIndexOfStep(step: Step): Int = stepsList.indexOf(step)

    private fun getStepFromId(identifier: String): Step? {
        return stepsList.find { step -> step.identifier == identifier }
    }

    /**
     * A null step means the task is starting and returns the first step, so the list must not be
     * empty; the last step returns null. A step not in the list gives index 0, so the first step
     * is returned.
     */
    override fun getStepAfterStep(currentStep: Step?, result: TaskResult?): Step? {
        if (currentStep == null) {
            return stepsList[0]
        }
        val index = getIndexOfStep(currentStep) + 1
        if (index < stepsList.size) {
            return stepsList[index]
        }

        return null
    }

    override fun getProgressOfCurrentStep(step: Step?, result: TaskResult?): TaskProgress {
        // Zero-based: the second of five steps gives TaskProgress(1, 5), and a null step gives -1.
        val currentStepPosition = if (step == null) -1 else getIndexOfStep(step)
        return TaskProgress(currentStepPosition, stepsList.size)
    }

    override fun getStepWithIdentifier(identifier: String?): Step? {
        return stepsList.find { step -> identifier == step.identifier }
    }

    override fun getStepBeforeStep(step: Step?, taskResult: TaskResult?): Step? {
        if (step == null) {
            return null
        }

        // The first step (index 0) and an unknown step (-1) both go below zero and return null.
        val index = getIndexOfStep(step) - 1
        if (index < 0) {

            return null
        }

        return stepsList[index]
    }

    override fun validateParameters() {
        // no op
    }

    // //////////////////////////////////////////
    // region Parcelable Contract
    // //////////////////////////////////////////

    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readSerializable() as ArrayList<Step>)

    override fun describeContents(): Int = 0

    /**
     * Fields are written in the order the Parcel constructor reads them; allowsSaving is not
     * written, so a restored task takes the default true, and every step must be Serializable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(title)
        dest.writeSerializable(stepsList)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RSFormTask> = object : Parcelable.Creator<RSFormTask> {
            override fun createFromParcel(source: Parcel): RSFormTask = RSFormTask(source)

            override fun newArray(size: Int): Array<RSFormTask?> = arrayOfNulls(size)
        }
    }
}
