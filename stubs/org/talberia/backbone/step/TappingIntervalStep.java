// Stand-in for the survey/step framework org.talberia.backbone: one hand's run of the two-finger tapping task.
package org.talberia.backbone.step;

import org.talberia.backbone.task.factory.HandTaskOptions;
import org.talberia.backbone.ui.step.layout.TappingIntervalStepLayout;

/** Alternate taps on two targets with one hand for a number of seconds. */
public class TappingIntervalStep extends Step {
    private final HandTaskOptions.Hand hand;
    private final int duration;

    /** hand is LEFT or RIGHT; duration in seconds. */
    public TappingIntervalStep(String identifier, String title, String text, HandTaskOptions.Hand hand, int duration) {
        super(identifier, title, text);
        this.hand = hand;
        this.duration = duration;
    }

    public HandTaskOptions.Hand getHand() {
        return hand;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public Class<?> getStepLayoutClass() {
        return TappingIntervalStepLayout.class;
    }
}
