/*
 * Runs a questionnaire whose questions come from an adaptive engine held in promiseEngine, not
 * from a fixed step list. Each navigation call asks the engine for the next or previous item set,
 * caches it in currentItems and turns its first item into a single-choice QuestionStep. Moving
 * forward first matches the current step's answer against the cached item and passes that response
 * to the engine. At the end, the engine's item results, standard error and theta are copied into
 * the task result.
 */
package org.telrizo.mycap.researchstackextension

import irt.Element
import irt.Item
import irt.MapResponse

import java.util.NoSuchElementException

import org.talberia.backbone.answerformat.AnswerFormat
import org.talberia.backbone.answerformat.ChoiceAnswerFormat
import org.talberia.backbone.model.Choice
import org.talberia.backbone.result.TaskResult
import org.talberia.backbone.step.QuestionStep
import org.talberia.backbone.step.Step
import org.talberia.backbone.task.Task
import org.telrizo.mycap.core.stripHtml
import org.telrizo.mycap.data.PromiseTaskResult
import org.telrizo.mycap.data.RSTaskResult
import org.telrizo.mycap.data.projectrealm.config.Trigger
import org.telrizo.mycap.home.tasks.PromiseEngine

class RSPromiseTask(identifier: String, title: String, val triggers: List<Trigger>) : Task(identifier, title) {
    var promiseEngine: PromiseEngine? = null
    var currentItems: Array<Item>? = null
    override fun getStepAfterStep(step: Step?, result: TaskResult?): Step? {
        step?.let {
            // A non-null step paired with any other result type ends the task.
            if (result !is RSTaskResult) return null

            //Get Response for last question
            val res = result.getStepResult(it.identifier)?.result?.toString() ?: "0"
            // Determine OID map of current reponse
            val responseOID = parseItemResponseOIDs(res) ?: return null

            // Passes the matched response to the engine for the items it currently reports as
            // next; promiseEngine must be set before this point.
            promiseEngine!!.engine.also { engine ->
                engine.processResponses(promiseEngine!!.engine.nextItems, arrayOf(responseOID.itemResponseOID))
            }
        }

        // After processing, nextItems reflects the new answer; if getItems returns null, there is
        // no further step.
        val next = promiseEngine?.engine?.nextItems
        promiseEngine?.engine?.getItems(next)?.let {
            currentItems = it
            return getStepFromItem(it[0])
        }
        return null
    }

    override fun getStepBeforeStep(step: Step?, result: TaskResult?): Step? {
        return try {
            val prev = promiseEngine?.engine?.previousItems
            promiseEngine?.engine?.getItems(prev)?.let {
                currentItems = it
                getStepFromItem(it[0])
            }
        } catch (e: NoSuchElementException) {
            null
        }
    }

    override fun validateParameters() {}

    override fun getStepWithIdentifier(identifier: String?): Step? {
        promiseEngine?.engine?.nextItems?.let {
            promiseEngine?.engine?.getItems(it)?.let { itemsSet ->
                currentItems = itemsSet
                return getStepFromItem(itemsSet[0])
            }
        }
        return null
    }

    override fun getProgressOfCurrentStep(currentStep: Step?, result: TaskResult?): TaskProgress {
        val current = currentStep?.let {
            getIndexOfStep(currentStep)
        } ?: -1
        // Progress is position 0 of 5 for any step, or -1 when there is no step.
        return TaskProgress(current, 5)
    }

    // Always reports the first position
    private fun getIndexOfStep(step: Step): Int {
        return 0
    }

    override fun processTaskResult(step: Step?, result: TaskResult?) {
        (result as? PromiseTaskResult)?.let {
            it.items = promiseEngine!!.engine.itemResults
            it.finalStdError = promiseEngine!!.engine.se
            it.finalThetaScore = promiseEngine!!.engine.theta
        }
    }

    private fun getStepFromItem(item: Item): Step? {
        // An item with fewer than two or more than three elements gives no step.
        if (item.elements.size > 3 || item.elements.size < 2) return null
        val value = item.elements.toTypedArray()
        val questionID: String = item.formID
        // The last element holds the answer choices, the ones before it the question text
        val answers: Element
        val text: String
        if (value.size == 2) {
            answers = value[1]
            val question = value[0]
            text = question.elementText
        } else {
            answers = value[2]
            // Strips HTML from both text elements and joins them on a new line, so "Intro" and
            // "How often?" give "Intro \nHow often?".
            text = "${value[0].elementText?.stripHtml()} \n${value[1].elementText?.stripHtml()}"
        }
        val responses = arrayOfNulls<Choice<String>>(answers.mapResponses.size)
        // Each choice goes to slot position minus one, so choices show in position order whatever
        // order mapResponses uses.
        answers.mapResponses.forEach { textChoice ->
            responses[textChoice.position.toInt() - 1] = Choice(textChoice.mapText, textChoice.value, "")
        }
        return QuestionStep(questionID, text,
                ChoiceAnswerFormat(AnswerFormat.ChoiceAnswerStyle.SingleChoice, *responses))
    }

    // Determine OIDs from Responses
    private fun parseItemResponseOIDs(result: String): MapResponse? {
        // Searches only the first cached item and compares the answer string with each response
        // position.
        currentItems!![0].elements.forEach { element ->
            if (element.mapResponses.size > 0) {
                for (item in element.mapResponses) {
                    if (result == item.position) return item
                }
            }
        }
        return null
    }
}
