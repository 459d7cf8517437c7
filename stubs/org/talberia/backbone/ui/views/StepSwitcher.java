// Stand-in for the survey/step framework org.talberia.backbone: the container that swaps step views.
package org.talberia.backbone.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import org.talberia.backbone.ui.step.layout.StepLayout;

/** Shows one step view at a time, sliding the new one in. */
public class StepSwitcher extends FrameLayout {
    private StepLayout current;

    public StepSwitcher(Context context) {
        super(context);
    }

    public StepSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the shown view by the layout's. direction 1 slides in from the right, -1 from the
     * left, 0 not at all. The layout already shown is kept unless alwaysReplaceView.
     */
    public void show(StepLayout layout, int direction, boolean alwaysReplaceView) {
        if (layout == current && !alwaysReplaceView) {
            return;
        }
        View view = layout.getLayout();
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (direction != 0) {
            Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, Math.signum(direction),
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
            slide.setDuration(250);
            view.startAnimation(slide);
        }
        current = layout;
    }
}
