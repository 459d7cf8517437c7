// Stand-in for the survey/step framework org.talberia.backbone: the taps of one hand in the two-finger tapping task.
package org.talberia.backbone.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every touch of one hand's tapping run. Positions are in pixels of the tapping area; times are
 * milliseconds since the first tap on a target. Its fields are its JSON form.
 */
public class TappingIntervalResult implements Serializable {
    /** Which target a touch landed on. */
    public static final String LEFT_TARGET = "left";
    public static final String RIGHT_TARGET = "right";
    public static final String NO_TARGET = "none";

    /** A rectangle in pixels. */
    public static class Area implements Serializable {
        public final float x;
        public final float y;
        public final float width;
        public final float height;

        public Area(float x, float y, float width, float height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    /** One touch. */
    public static class Sample implements Serializable {
        public final long timestamp;
        public final String target;
        public final float x;
        public final float y;

        public Sample(long timestamp, String target, float x, float y) {
            this.timestamp = timestamp;
            this.target = target;
            this.x = x;
            this.y = y;
        }
    }

    private final String identifier;
    private final String hand;
    private final Date startDate;
    private final Date endDate;
    private final Area tappingArea;
    private final Area leftTarget;
    private final Area rightTarget;
    private final int tapCount;
    private final List<Sample> samples;

    public TappingIntervalResult(String identifier, String hand, Date startDate, Date endDate, Area tappingArea,
                                 Area leftTarget, Area rightTarget, List<Sample> samples) {
        this.identifier = identifier;
        this.hand = hand;
        this.startDate = startDate;
        this.endDate = endDate;
        this.tappingArea = tappingArea;
        this.leftTarget = leftTarget;
        this.rightTarget = rightTarget;
        this.samples = new ArrayList<Sample>(samples);
        int taps = 0;
        for (Sample sample : samples) {
            if (!NO_TARGET.equals(sample.target)) {
                taps++;
            }
        }
        this.tapCount = taps;
    }
}
