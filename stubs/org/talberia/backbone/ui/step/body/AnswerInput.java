// Stand-in for the survey/step framework org.talberia.backbone: the input of each answer format.
package org.talberia.backbone.ui.step.body;

import android.content.Context;
import android.text.InputType;
import android.text.format.DateFormat;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import org.talberia.backbone.answerformat.AnswerFormat;
import org.talberia.backbone.answerformat.BooleanAnswerFormat;
import org.talberia.backbone.answerformat.ChoiceAnswerFormat;
import org.talberia.backbone.answerformat.ContinuousScaleAnswerFormat;
import org.talberia.backbone.answerformat.DateAnswerFormat;
import org.talberia.backbone.answerformat.DecimalAnswerFormat;
import org.talberia.backbone.answerformat.IntegerAnswerFormat;
import org.talberia.backbone.answerformat.ScaleAnswerFormat;
import org.talberia.backbone.answerformat.TextAnswerFormat;
import org.talberia.backbone.model.Choice;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.regex.PatternSyntaxException;

/** The view that takes the answer of one answer format, and the answer it holds. */
public abstract class AnswerInput {
    public abstract View getView();

    /** The answer, typed as the format's result, or null when there is none. */
    public abstract Object getAnswer();

    /** Shows a stored answer. */
    public abstract void setAnswer(Object answer);

    /** Why the entered answer breaks the format's rules, or null when it doesn't. */
    public String check() {
        return null;
    }

    public static AnswerInput create(Context context, AnswerFormat format) {
        switch (format.getQuestionType()) {
            case Boolean:
                BooleanAnswerFormat yesNo = (BooleanAnswerFormat) format;
                List<Choice> choices = new ArrayList<Choice>();
                choices.add(new Choice<Boolean>(yesNo.getTrueText(), true, null));
                choices.add(new Choice<Boolean>(yesNo.getFalseText(), false, null));
                return new ChoiceInput(context, choices, false);
            case SingleChoice:
            case MultipleChoice:
                return new ChoiceInput(context, ((ChoiceAnswerFormat) format).getChoices(),
                    format.getQuestionType() == AnswerFormat.Type.MultipleChoice);
            case Scale:
            case ContinuousScale:
                return new ScaleInput(context, format);
            case Date:
            case DateAndTime:
            case TimeOfDay:
                return new DateInput(context, (DateAnswerFormat) format);
            default:
                return new TextInput(context, format);
        }
    }

    /** Equal values, or the same number or text (stored answers come back from JSON). */
    static boolean same(Object value, Object answer) {
        if (value instanceof Number && answer instanceof Number) {
            return ((Number) value).doubleValue() == ((Number) answer).doubleValue();
        }
        return value != null && answer != null && String.valueOf(value).equals(String.valueOf(answer));
    }

    /** Text, email, integer and decimal answers, typed in a text field. */
    static class TextInput extends AnswerInput {
        private final AnswerFormat format;
        private final EditText edit;

        TextInput(Context context, AnswerFormat format) {
            this.format = format;
            edit = new EditText(context);
            switch (format.getQuestionType()) {
                case Integer:
                    IntegerAnswerFormat whole = (IntegerAnswerFormat) format;
                    edit.setInputType(InputType.TYPE_CLASS_NUMBER
                        | (whole.getMin() < 0 ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0));
                    break;
                case Decimal:
                    edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                        | (((DecimalAnswerFormat) format).getMin() < 0 ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0));
                    break;
                case Email:
                    edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                default:
                    if (((TextAnswerFormat) format).isMultipleLines()) {
                        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                            | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                        edit.setMinLines(3);
                        edit.setGravity(Gravity.TOP | Gravity.START);
                    } else {
                        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    }
            }
        }

        @Override
        public View getView() {
            return edit;
        }

        private String text() {
            String text = edit.getText().toString();
            return format.getQuestionType() == AnswerFormat.Type.Text ? text : text.trim();
        }

        @Override
        public Object getAnswer() {
            String text = text();
            if (text.trim().isEmpty()) {
                return null;
            }
            try {
                switch (format.getQuestionType()) {
                    case Integer:
                        return Integer.valueOf(text);
                    case Decimal:
                        return Double.valueOf(text);
                    default:
                        return text;
                }
            } catch (NumberFormatException e) {
                return null;
            }
        }

        @Override
        public void setAnswer(Object answer) {
            boolean whole = format.getQuestionType() == AnswerFormat.Type.Integer && answer instanceof Number;
            edit.setText(whole ? String.valueOf(((Number) answer).intValue()) : String.valueOf(answer));
        }

        @Override
        public String check() {
            String text = text();
            if (text.trim().isEmpty()) {
                return null;
            }
            switch (format.getQuestionType()) {
                case Integer:
                    IntegerAnswerFormat whole = (IntegerAnswerFormat) format;
                    try {
                        int value = Integer.parseInt(text);
                        return value < whole.getMin() || value > whole.getMax()
                            ? "Enter a number from " + whole.getMin() + " to " + whole.getMax() + "." : null;
                    } catch (NumberFormatException e) {
                        return "Enter a whole number.";
                    }
                case Decimal:
                    DecimalAnswerFormat decimal = (DecimalAnswerFormat) format;
                    try {
                        double value = Double.parseDouble(text);
                        return value < decimal.getMin() || value > decimal.getMax()
                            ? "Enter a number from " + decimal.getMin() + " to " + decimal.getMax() + "." : null;
                    } catch (NumberFormatException e) {
                        return "Enter a number.";
                    }
                case Email:
                    return Patterns.EMAIL_ADDRESS.matcher(text).matches() ? null : "Enter a valid email address.";
                default:
                    TextAnswerFormat free = (TextAnswerFormat) format;
                    if (text.length() < free.getMinimumLength()) {
                        return "Enter at least " + free.getMinimumLength() + " characters.";
                    }
                    String regex = free.getValidationRegex();
                    try {
                        if (regex != null && !regex.isEmpty() && !text.matches(regex)) {
                            return "This answer is not in the expected format.";
                        }
                    } catch (PatternSyntaxException e) {
                        return null;
                    }
                    return null;
            }
        }
    }

    /** Yes/no, single and multiple choice: radio buttons or check boxes. */
    static class ChoiceInput extends AnswerInput {
        private final LinearLayout group;
        private final List<Object> values = new ArrayList<Object>();
        private final List<CompoundButton> buttons = new ArrayList<CompoundButton>();
        private final boolean multiple;

        ChoiceInput(Context context, List<Choice> choices, boolean multiple) {
            this.multiple = multiple;
            group = multiple ? new LinearLayout(context) : new RadioGroup(context);
            group.setOrientation(LinearLayout.VERTICAL);
            for (Choice choice : choices) {
                CompoundButton button = multiple ? new CheckBox(context) : new RadioButton(context);
                button.setId(View.generateViewId());
                String detail = choice.getDetailText();
                button.setText(detail == null || detail.isEmpty() ? choice.getText() : choice.getText() + "\n" + detail);
                group.addView(button);
                buttons.add(button);
                values.add(choice.getValue());
            }
        }

        @Override
        public View getView() {
            return group;
        }

        @Override
        public Object getAnswer() {
            ArrayList<Object> chosen = new ArrayList<Object>();
            for (int i = 0; i < buttons.size(); i++) {
                if (buttons.get(i).isChecked()) {
                    chosen.add(values.get(i));
                }
            }
            if (chosen.isEmpty()) {
                return null;
            }
            return multiple ? chosen : chosen.get(0);
        }

        @Override
        public void setAnswer(Object answer) {
            for (int i = 0; i < buttons.size(); i++) {
                boolean chosen = false;
                if (multiple && answer instanceof Collection) {
                    for (Object item : (Collection<?>) answer) {
                        chosen |= same(values.get(i), item);
                    }
                } else {
                    chosen = same(values.get(i), answer);
                }
                if (chosen) {
                    buttons.get(i).setChecked(true);
                }
            }
        }
    }

    /** Scales: a slider, unanswered until it is touched or moved. */
    static class ScaleInput extends AnswerInput implements SeekBar.OnSeekBarChangeListener {
        private final LinearLayout view;
        private final SeekBar bar;
        private final TextView label;
        private final int min;
        private final int step;
        private final boolean continuous;
        private boolean answered;

        ScaleInput(Context context, AnswerFormat format) {
            continuous = format instanceof ContinuousScaleAnswerFormat;
            int max;
            String minText;
            String maxText;
            if (continuous) {
                ContinuousScaleAnswerFormat scale = (ContinuousScaleAnswerFormat) format;
                min = scale.getMin();
                max = scale.getMax();
                step = 1;
                minText = scale.getMinDescription();
                maxText = scale.getMaxDescription();
            } else {
                ScaleAnswerFormat scale = (ScaleAnswerFormat) format;
                min = scale.getMin();
                max = scale.getMax();
                step = scale.getStep();
                minText = scale.getMinDescription();
                maxText = scale.getMaxDescription();
            }
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            label = new TextView(context);
            label.setGravity(Gravity.CENTER_HORIZONTAL);
            label.setText("Move the slider to answer");
            bar = new SeekBar(context);
            bar.setMax(continuous ? (max - min) * 100 : (max - min) / step);
            bar.setOnSeekBarChangeListener(this);
            LinearLayout ends = new LinearLayout(context);
            TextView low = new TextView(context);
            low.setText(min + (minText == null || minText.isEmpty() ? "" : "\n" + minText));
            TextView high = new TextView(context);
            high.setGravity(Gravity.END);
            high.setText(max + (maxText == null || maxText.isEmpty() ? "" : "\n" + maxText));
            ends.addView(low, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            ends.addView(high, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            view.addView(label);
            view.addView(bar);
            view.addView(ends);
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public Object getAnswer() {
            if (!answered) {
                return null;
            }
            if (continuous) {
                return Math.round((min + bar.getProgress() / 100.0) * 100) / 100.0;
            }
            return min + bar.getProgress() * step;
        }

        @Override
        public void setAnswer(Object answer) {
            if (answer instanceof Number) {
                double value = ((Number) answer).doubleValue();
                answered = true;
                bar.setProgress((int) Math.round(continuous ? (value - min) * 100 : (value - min) / step));
                label.setText("Your answer: " + getAnswer());
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            answered = true;
            label.setText("Your answer: " + getAnswer());
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            onProgressChanged(seekBar, seekBar.getProgress(), true);
        }
    }

    /** Dates and times: a date picker, a time picker, or both. The answer is epoch milliseconds. */
    static class DateInput extends AnswerInput {
        private final LinearLayout view;
        private final AnswerFormat.DateAnswerStyle style;
        private final Calendar base = Calendar.getInstance();
        private DatePicker datePicker;
        private TimePicker timePicker;

        DateInput(Context context, DateAnswerFormat format) {
            style = format.getStyle();
            if (format.getDefaultDate() != null) {
                base.setTime(format.getDefaultDate());
            }
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            if (style != AnswerFormat.DateAnswerStyle.TimeOfDay) {
                datePicker = new DatePicker(context);
                if (format.getMinimumDate() != null) {
                    datePicker.setMinDate(format.getMinimumDate().getTime());
                }
                if (format.getMaximumDate() != null) {
                    datePicker.setMaxDate(format.getMaximumDate().getTime());
                }
                view.addView(datePicker);
            }
            if (style != AnswerFormat.DateAnswerStyle.Date) {
                timePicker = new TimePicker(context);
                timePicker.setIs24HourView(DateFormat.is24HourFormat(context));
                view.addView(timePicker);
            }
            show(base.getTimeInMillis());
        }

        private void show(long millis) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);
            if (datePicker != null) {
                datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            }
            if (timePicker != null) {
                timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setMinute(calendar.get(Calendar.MINUTE));
            }
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public Object getAnswer() {
            Calendar calendar = (Calendar) base.clone();
            if (datePicker != null) {
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            }
            if (timePicker != null) {
                calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                calendar.set(Calendar.MINUTE, timePicker.getMinute());
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
            }
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTimeInMillis();
        }

        @Override
        public void setAnswer(Object answer) {
            if (answer instanceof Number) {
                base.setTimeInMillis(((Number) answer).longValue());
                show(base.getTimeInMillis());
            }
        }
    }
}
