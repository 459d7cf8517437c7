// Stand-in for the survey/step framework org.talberia.backbone: text helpers.
package org.talberia.backbone.utils;

public final class TextUtils {
    private TextUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
