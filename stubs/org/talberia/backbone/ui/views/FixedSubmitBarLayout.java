// Stand-in for the survey/step framework org.talberia.backbone: a step view with its submit bar fixed at the bottom.
package org.talberia.backbone.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The content above, the SubmitBar below. The content layout (getContentResourceId(), 0 for none)
 * is inflated in the constructor, so it is there when the subclass initializes.
 */
public abstract class FixedSubmitBarLayout extends FrameLayout {
    private final FrameLayout content;
    private final SubmitBar submitBar;

    public FixedSubmitBarLayout(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        content = new FrameLayout(context);
        column.addView(content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        submitBar = new SubmitBar(context);
        column.addView(submitBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int contentRes = getContentResourceId();
        if (contentRes != 0) {
            LayoutInflater.from(context).inflate(contentRes, content, true);
        }
    }

    public abstract int getContentResourceId();

    public SubmitBar getSubmitBar() {
        return submitBar;
    }

    protected FrameLayout getContentContainer() {
        return content;
    }
}
