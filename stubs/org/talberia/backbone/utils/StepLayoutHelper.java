// Stand-in for the survey/step framework org.talberia.backbone: makes the layout of a step.
package org.talberia.backbone.utils;

import android.content.Context;

import org.talberia.backbone.step.Step;
import org.talberia.backbone.ui.step.layout.StepLayout;

import java.lang.reflect.InvocationTargetException;

public final class StepLayoutHelper {
    private StepLayoutHelper() {
    }

    /** A new instance of the step's layout class, through its (Context) constructor. */
    public static StepLayout createLayoutFromStep(Step step, Context context) {
        Class<?> layoutClass = step.getStepLayoutClass();
        try {
            return (StepLayout) layoutClass.getConstructor(Context.class).newInstance(context);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("No layout " + layoutClass + " for step " + step.getIdentifier(), e);
        }
    }
}
