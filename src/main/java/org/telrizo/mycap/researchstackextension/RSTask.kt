/*
 * Runs a survey task whose steps follow list order, except that a step with branching logic is
 * shown only when that logic evaluates true under the injected evaluator. Before evaluation, each
 * field the logic references is replaced by its current answer. Moving forward goes through
 * getStepAfterStep, which fills in answers via getAnswerForIdentifier and clears the result of
 * each step it skips. Moving back returns to the nearest earlier step that has a recorded result.
 * Steps are looked up by equality or by identifier in stepsMap, which validateParameters requires
 * to hold unique identifiers.
 */
package org.telrizo.mycap.researchstackextension

import androidx.collection.ArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.talberia.backbone.answerformat.AnswerFormat
import org.talberia.backbone.result.TaskResult
import org.talberia.backbone.step.QuestionStep
import org.talberia.backbone.step.Step
import org.talberia.backbone.task.Task
import org.telrizo.mycap.data.utils.Utils
import timber.log.Timber

class RSTask(identifier: String, title: String, private val stepsMap: MutableList<RSStep>, private val logicEvaluator: EvaluatesLogic, allowsSaving: Boolean = true): Task(identifier, title, allowsSaving) {

    /**
     * Collects identifiers into a set, so duplicates collapse; for example, ids a, b, a give a set
     * of 2 against a list of 3, and the task is rejected.
     */
    override fun validateParameters() {
        val stepIdentifiers = ArraySet<String>()
        for (step in stepsMap) {
            stepIdentifiers.add(step.step.identifier)
        }
        if (stepIdentifiers.size != stepsMap.size)
            throw Task.InvalidTaskException("OrderedTask has stepsMap with duplicate ids")
    }

    /**
     * Matches by Step equality; when nothing matches, indexOf(null) returns -1, so forward
     * navigation would restart at index 0.
     */
    private fun getIndexOfStep(step: Step) : Int {
        val item = stepsMap.find { it.step == step }
        return stepsMap.indexOf(item)
    }

    private fun getStepFromId(identifier: String): Step? {
        for (step in stepsMap) {
            if (step.step.identifier == identifier)
                return step.step
        }

        return null
    }

    /**
     * Runs the same forward search on the Default dispatcher, so logic evaluation happens off the
     * calling coroutine's thread.
     */
    suspend fun getNextStepAsync(currentStep: Step?, taskResult: TaskResult?): Step? = withContext(Dispatchers.Default) { getStepAfterStep(currentStep, taskResult) }

    override fun getStepAfterStep(currentStep: Step?, taskResult: TaskResult?): Step? {
        // A null current step means the task is starting, and the first step is returned without
        // checking its branching logic.
        if (currentStep == null)
            return stepsMap.firstOrNull()?.step
        else {
            var nextStepIndex = getIndexOfStep(currentStep) + 1
            var nextStep: Step? = if (nextStepIndex < stepsMap.size) stepsMap[nextStepIndex].step else null
            // Walks forward until a step has no logic or its logic is true; running past the last
            // step leaves nextStep null, which ends the task.
            while (nextStep != null) {
                // A step without branching logic is shown unconditionally.
                var branchingLogic = stepsMap[nextStepIndex].branchingLogic ?: break
                if (branchingLogic == null) {
                    break
                } else {
                    Timber.d("Original branching logic for field %s is: %s", nextStep.identifier, branchingLogic)
                    // Substitute each referenced field with its current answer before evaluating the logic
                    val matches = Utils.REGEX_BRANCHING_LOGIC.findAll(branchingLogic)
                    var addQuotes : Boolean
                    for (match in matches) {
                        // When the matched fragment has no REGEX_EQUALITY match, the answer is
                        // trimmed and wrapped in double quotes; otherwise it is inserted
                        // unchanged.
                        addQuotes = !Utils.REGEX_EQUALITY.containsMatchIn(match.value)
                        val stepIdentifierGroup = Utils.REGEX_STEP_IDENTIFIER_CONDITION.find(match.value) ?: continue
                        val stepIdentifier = stepIdentifierGroup.groups[1]?.value ?: continue
                        val answer = getAnswerForIdentifier(stepIdentifier, taskResult)
                        val result : String = if(answer != null) {
                            if(addQuotes) "\"${answer.trim()}\"" else answer
                        } else {
                            ""
                        }

                        // A missing answer is replaced by an empty quoted literal rather than
                        // being dropped.
                        branchingLogic = if(result == "") {
                            branchingLogic.replace(stepIdentifierGroup.value, "''")
                        } else {
                            branchingLogic.replace(stepIdentifierGroup.value, result)
                        }
                    }
                    Timber.d("Value-replaced branching logic for field %s is: %s", nextStep.identifier, branchingLogic)
                    // Logic that ends up empty counts as false, so the step is skipped.
                    val answer = if (branchingLogic.isEmpty()) false else logicEvaluator.evaluateLogic(branchingLogic)
                    Timber.d("Answer $answer")
                    if (answer)
                        return nextStep
                    else {
                        // Clearing the skipped step's result keeps stale answers out of later
                        // substitutions and out of getStepBeforeStep, which stops only at steps
                        // with results.
                        taskResult?.setStepResultForStepIdentifier(nextStep.identifier, null)
                        nextStepIndex++
                        nextStep = if (nextStepIndex < stepsMap.size) stepsMap[nextStepIndex].step else null
                    }
                }
            }

            return nextStep
        }
    }

    /**
     * The input may carry an option in parentheses; for example, "q1(2)" names step q1 and option
     * "2". Throws if the identifier is not a QuestionStep in this task, and returns null when no
     * result is recorded.
     */
    private fun getAnswerForIdentifier(parsedString: String, taskResult: TaskResult?): String? {
        val matchIdentifier = if (parsedString.contains("(")) {
            parsedString.substringBefore("(")
        } else {
            parsedString
        }
        val stepForIdentifier = getStepFromId(matchIdentifier) as? QuestionStep ?: throw Exception()
        val stepResultForMatchIdentifier = taskResult?.getStepResult(matchIdentifier) ?: return null
        val matchedQuestionType = stepForIdentifier.answerFormat.questionType

        // Returns "1" if the option text is among the selected values and "0" otherwise; for
        // example, selections ["1","3"] with "q1(3)" give "1".
        if (matchedQuestionType == AnswerFormat.Type.MultipleChoice) {
            val chosenOptionIndex = parsedString.indexOf("(") + 1
            val chosenOptionTargetIndex = parsedString.indexOf(")")
            val chosenOption = parsedString.substring(chosenOptionIndex, chosenOptionTargetIndex)
            val matchedQuestionResults = stepResultForMatchIdentifier.result as? ArrayList<*> ?: return null
            return if(!matchedQuestionResults.contains(chosenOption)) "0" else "1"
        } else if (matchedQuestionType == AnswerFormat.Type.Boolean) {
            // A missing or non-Boolean result reads as "0".
            val answer = (stepResultForMatchIdentifier.result as? Boolean) ?: return "0"
            return if(!answer) "0" else "1"
        } else if (matchedQuestionType == AnswerFormat.Type.Integer) {
            val answer = stepResultForMatchIdentifier.result as? Int ?: return null
            return answer.toString()
        } else if (matchedQuestionType == AnswerFormat.Type.Decimal) {
            val answer = stepResultForMatchIdentifier.result as? Number ?: return null
            return answer.toString()
        }

        // Any other type uses the result only if it is a String, otherwise null.
        return stepResultForMatchIdentifier.result as? String
    }

    override fun getProgressOfCurrentStep(step: Step?, taskResult: TaskResult?): Task.TaskProgress {
        // A null step, or one not in the list, gives index -1.
        val index = if (step == null) -1 else getIndexOfStep(step)
        return Task.TaskProgress(index, stepsMap.size)
    }

    override fun getStepWithIdentifier(identifier: String?): Step? {
        for (step in stepsMap) {
            if (identifier == step.step.identifier) {
                return step.step
            }
        }
        return null
    }

    /**
     * Walks backward, skipping steps with no result, such as those cleared by branching, and
     * returns null at the start or when no earlier step has a result.
     */
    override fun getStepBeforeStep(step: Step?, taskResult: TaskResult?): Step? {
        var step = step ?: return null
        var index = getIndexOfStep(step)
        while (index > 0) {
            index--
            step = stepsMap[index].step
            val result = taskResult?.getStepResult(step.identifier)
            if (null != result) {
                return step
            }
        }
        return null
    }
}
