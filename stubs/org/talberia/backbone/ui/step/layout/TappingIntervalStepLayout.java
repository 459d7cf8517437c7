// Stand-in for the survey/step framework org.talberia.backbone: the screen of one hand's tapping run.
package org.talberia.backbone.ui.step.layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.talberia.backbone.result.StepResult;
import org.talberia.backbone.result.TappingIntervalResult;
import org.talberia.backbone.step.TappingIntervalStep;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Two targets in a tapping area. The run starts at the first tap on a target and ends after the
 * step's duration; then every touch since the start goes into a TappingIntervalResult, kept in
 * the step's result under the step's identifier, and the task moves on.
 */
public class TappingIntervalStepLayout extends BaseStepLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TappingIntervalResult.Sample> samples = new ArrayList<TappingIntervalResult.Sample>();
    private FrameLayout area;
    private Button leftTarget;
    private Button rightTarget;
    private TextView status;
    private long startUptime = -1;
    private Date startDate;
    private boolean finished;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showStatus();
            if (!finished) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public TappingIntervalStepLayout(Context context) {
        super(context);
    }

    @Override
    protected boolean scrolls() {
        return false;
    }

    @Override
    protected void build(StepResult previous) {
        getSubmitBar().setVisibility(GONE);
        status = addText("Tap a target to start.", 18, true);
        area = new FrameLayout(getContext());
        column.addView(area, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        leftTarget = addTarget(Gravity.START, TappingIntervalResult.LEFT_TARGET);
        rightTarget = addTarget(Gravity.END, TappingIntervalResult.RIGHT_TARGET);
        area.setOnTouchListener((view, event) -> {
            if (isDown(event)) {
                int i = event.getActionIndex();
                record(TappingIntervalResult.NO_TARGET, event.getX(i), event.getY(i));
            }
            return true;
        });
    }

    private Button addTarget(int side, String target) {
        Button button = new Button(getContext());
        button.setText("Tap");
        button.setContentDescription(target + " target");
        button.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        button.setTextColor(Color.WHITE);
        int size = dp(110);
        LayoutParams params = new LayoutParams(size, size, side | Gravity.CENTER_VERTICAL);
        params.leftMargin = params.rightMargin = dp(16);
        area.addView(button, params);
        // A real touch is taken here, so it never becomes a click; a click comes only from
        // accessibility services or performClick, and counts as a tap on the centre.
        button.setOnTouchListener((view, event) -> {
            if (isDown(event)) {
                int i = event.getActionIndex();
                float x = event.getX(i);
                float y = event.getY(i);
                boolean inside = x >= 0 && y >= 0 && x < view.getWidth() && y < view.getHeight();
                record(inside ? target : TappingIntervalResult.NO_TARGET, view.getLeft() + x, view.getTop() + y);
                view.setPressed(true);
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                view.setPressed(false);
            }
            return true;
        });
        button.setOnClickListener(view -> record(target, view.getLeft() + view.getWidth() / 2f,
            view.getTop() + view.getHeight() / 2f));
        return button;
    }

    private static boolean isDown(MotionEvent event) {
        int action = event.getActionMasked();
        return action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN;
    }

    /** Times are taken when the touch is handled, right as it arrives. */
    private void record(String target, float x, float y) {
        long uptime = SystemClock.uptimeMillis();
        if (finished) {
            return;
        }
        if (startUptime < 0) {
            if (TappingIntervalResult.NO_TARGET.equals(target)) {
                return;
            }
            startUptime = uptime;
            startDate = new Date();
            handler.postDelayed(this::finish, ((TappingIntervalStep) step).getDuration() * 1000L);
            handler.postDelayed(tick, 1000);
        }
        samples.add(new TappingIntervalResult.Sample(uptime - startUptime, target, x, y));
        showStatus();
    }

    private int taps() {
        int taps = 0;
        for (TappingIntervalResult.Sample sample : samples) {
            if (!TappingIntervalResult.NO_TARGET.equals(sample.target)) {
                taps++;
            }
        }
        return taps;
    }

    private void showStatus() {
        long left = ((TappingIntervalStep) step).getDuration() - (SystemClock.uptimeMillis() - startUptime) / 1000;
        status.setText(String.format(Locale.US, "Taps: %d    Seconds left: %d", taps(), Math.max(0, left)));
    }

    private void finish() {
        finished = true;
        handler.removeCallbacksAndMessages(null);
        TappingIntervalStep tapping = (TappingIntervalStep) step;
        TappingIntervalResult tappingResult = new TappingIntervalResult(step.getIdentifier(),
            tapping.getHand().name().toLowerCase(Locale.US), startDate, new Date(),
            new TappingIntervalResult.Area(0, 0, area.getWidth(), area.getHeight()), areaOf(leftTarget),
            areaOf(rightTarget), samples);
        StepResult result = newResult();
        result.setStartDate(startDate);
        result.getResults().put(step.getIdentifier(), tappingResult);
        save(result);
    }

    private static TappingIntervalResult.Area areaOf(View view) {
        return new TappingIntervalResult.Area(view.getLeft(), view.getTop(), view.getWidth(), view.getHeight());
    }

    @Override
    protected void onNext() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }
}
