// Stand-in for the survey/step framework org.talberia.backbone: builds the two-finger tapping task.
package org.talberia.backbone.task.factory;

import android.content.Context;

import org.talberia.backbone.step.CompletionStep;
import org.talberia.backbone.step.InstructionStep;
import org.talberia.backbone.step.Step;
import org.talberia.backbone.step.TappingIntervalStep;
import org.talberia.backbone.task.OrderedTask;
import org.talberia.backbone.task.Task;

import java.util.ArrayList;
import java.util.List;

/** Builds tapping tasks, run by ActiveTaskActivity. */
public final class TappingTaskFactory {
    /** Step identifiers; each hand's StepResult holds its TappingIntervalResult under the same key. */
    public static final String LEFT_STEP = "tapping.left";
    public static final String RIGHT_STEP = "tapping.right";

    private TappingTaskFactory() {
    }

    /**
     * An introduction, a run for each hand asked for (left first), and a closing page. The
     * result's identifier is the task's identifier. duration is in seconds; options can leave out
     * the first and last pages.
     */
    public static Task twoFingerTappingIntervalTask(Context context, String identifier, String intendedUseDescription,
                                                    int duration, HandTaskOptions.Hand hand,
                                                    List<TaskExcludeOption> options) {
        int seconds = Math.max(1, duration);
        List<Step> steps = new ArrayList<Step>();
        String intro = intendedUseDescription == null || intendedUseDescription.isEmpty()
            ? "This activity measures how fast you can tap." : intendedUseDescription;
        if (!options.contains(TaskExcludeOption.INSTRUCTIONS)) {
            steps.add(new InstructionStep("instruction", "Tapping Speed", intro));
        }
        if (hand != HandTaskOptions.Hand.RIGHT) {
            steps.add(handStep(LEFT_STEP, "left", HandTaskOptions.Hand.LEFT, seconds));
        }
        if (hand != HandTaskOptions.Hand.LEFT) {
            steps.add(handStep(RIGHT_STEP, "right", HandTaskOptions.Hand.RIGHT, seconds));
        }
        if (!options.contains(TaskExcludeOption.CONCLUSION)) {
            steps.add(new CompletionStep("conclusion", "Thank you", "The activity is complete."));
        }
        return new OrderedTask(identifier, "Tapping Speed", steps);
    }

    private static Step handStep(String identifier, String side, HandTaskOptions.Hand hand, int seconds) {
        return new TappingIntervalStep(identifier, "Tap with your " + side + " hand",
            "Put the phone on a flat surface. With two fingers of your " + side + " hand, tap the two targets "
                + "in turn, as fast and as evenly as you can. Timing starts at the first tap and lasts "
                + seconds + " seconds.", hand, seconds);
    }
}
