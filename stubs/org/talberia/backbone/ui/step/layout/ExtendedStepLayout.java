// Stand-in for the survey/step framework org.talberia.backbone: a step layout that holds resources.
package org.talberia.backbone.ui.step.layout;

/** A StepLayout with resources (a camera, say) to release when its view goes. */
public interface ExtendedStepLayout extends StepLayout {
    void cleanup();
}
