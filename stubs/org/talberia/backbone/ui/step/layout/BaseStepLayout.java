// Stand-in for the survey/step framework org.talberia.backbone: what the framework's own step layouts share.
package org.talberia.backbone.ui.step.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.talberia.backbone.result.StepResult;
import org.talberia.backbone.step.Step;
import org.talberia.backbone.ui.callbacks.StepCallbacks;
import org.talberia.backbone.ui.views.FixedSubmitBarLayout;

import java.util.Date;

/**
 * Title and text of the step in a column, Next, and Skip when the step is optional. Subclasses
 * add their content to the column and save through {@link #save}.
 */
public abstract class BaseStepLayout extends FixedSubmitBarLayout implements StepLayout {
    protected Step step;
    protected LinearLayout column;
    private StepCallbacks callbacks;
    private Date startDate;

    public BaseStepLayout(Context context) {
        super(context);
    }

    @Override
    public int getContentResourceId() {
        return 0;
    }

    @Override
    public void initialize(Step step, StepResult result) {
        this.step = step;
        startDate = result != null && result.getStartDate() != null ? result.getStartDate() : new Date();
        column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(16);
        column.setPadding(pad, pad, pad, pad);
        if (scrolls()) {
            ScrollView scroll = new ScrollView(getContext());
            scroll.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
            getContentContainer().addView(scroll);
        } else {
            getContentContainer().addView(column);
        }
        addText(step.getTitle(), 22, true);
        addText(step.getText(), 16, false);
        getSubmitBar().setPositiveAction(v -> onNext());
        if (step.isOptional()) {
            getSubmitBar().setNegativeAction(v -> save(newResult()));
        } else {
            getSubmitBar().getNegativeActionView().setVisibility(GONE);
        }
        build(result);
    }

    /** Adds the step's content; previous is the stored result or null. */
    protected abstract void build(StepResult previous);

    /** Next was pressed. */
    protected abstract void onNext();

    protected boolean scrolls() {
        return true;
    }

    /** A result for this step, from when it was first shown until now, with no answer yet. */
    protected StepResult newResult() {
        StepResult result = new StepResult(step);
        result.setStartDate(startDate);
        result.setEndDate(new Date());
        return result;
    }

    /** Hands the result to the callbacks and moves on. */
    protected void save(StepResult result) {
        if (callbacks != null) {
            callbacks.onSaveStep(StepCallbacks.ACTION_NEXT, step, result);
        }
    }

    /** A text in the column; HTML is rendered. Nothing is added for null or empty text. */
    protected TextView addText(String text, int sizeSp, boolean bold) {
        TextView view = new TextView(getContext());
        if (text == null || text.isEmpty()) {
            return view;
        }
        view.setText(text.contains("<") ? Html.fromHtml(text) : text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        view.setPadding(0, 0, 0, dp(12));
        column.addView(view);
        return view;
    }

    /** A hidden error line in the column. */
    protected TextView addError() {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.rgb(0xC6, 0x28, 0x28));
        view.setVisibility(GONE);
        column.addView(view);
        return view;
    }

    protected int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public boolean isBackEventConsumed() {
        return false;
    }

    @Override
    public void setCallbacks(StepCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
