// Stand-in for the survey/step framework org.talberia.backbone: the bar with a step's Next and Skip buttons.
package org.talberia.backbone.ui.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/** Skip on the left, Next on the right. */
public class SubmitBar extends LinearLayout {
    private final Button positive;
    private final Button negative;

    public SubmitBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        negative = new Button(context);
        negative.setText("Skip");
        positive = new Button(context);
        positive.setText("Next");
        addView(negative, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(new View(context), new LayoutParams(0, 1, 1f));
        addView(positive, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPositiveTitle(CharSequence title) {
        positive.setText(title);
    }

    public void setNegativeTitle(int titleRes) {
        negative.setText(titleRes);
    }

    public void setPositiveAction(View.OnClickListener action) {
        positive.setOnClickListener(action);
    }

    public void setNegativeAction(View.OnClickListener action) {
        negative.setOnClickListener(action);
    }

    public View getPositiveActionView() {
        return positive;
    }

    public View getNegativeActionView() {
        return negative;
    }
}
