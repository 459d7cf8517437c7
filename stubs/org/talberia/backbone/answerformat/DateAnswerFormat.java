// Stand-in for the survey/step framework org.talberia.backbone: a date, date and time, or time of day.
package org.talberia.backbone.answerformat;

import java.util.Date;

/** The result is a Long of epoch milliseconds (a Date style gives local midnight of the day). */
public class DateAnswerFormat extends AnswerFormat {
    private final DateAnswerStyle style;
    private final Date defaultDate;
    private final Date minimumDate;
    private final Date maximumDate;

    public DateAnswerFormat(DateAnswerStyle style, Date defaultDate, Date minimumDate, Date maximumDate) {
        this.style = style;
        this.defaultDate = defaultDate;
        this.minimumDate = minimumDate;
        this.maximumDate = maximumDate;
    }

    public DateAnswerStyle getStyle() {
        return style;
    }

    public Date getDefaultDate() {
        return defaultDate;
    }

    public Date getMinimumDate() {
        return minimumDate;
    }

    public Date getMaximumDate() {
        return maximumDate;
    }

    @Override
    public Type getQuestionType() {
        switch (style) {
            case DateAndTime:
                return Type.DateAndTime;
            case TimeOfDay:
                return Type.TimeOfDay;
            default:
                return Type.Date;
        }
    }
}
