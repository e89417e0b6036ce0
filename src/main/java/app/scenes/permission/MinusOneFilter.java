/*
 * Maps a dialog button code to a Boolean for RxJava chains, giving true only for
 * DialogInterface.BUTTON_POSITIVE.
 */
package app.scenes.permission;

import android.content.DialogInterface;

import io.reactivex.rxjava3.functions.Function;

// Lets only the positive dialog result (-1) through.
public final class MinusOneFilter implements Function<Integer, Boolean> {
    /**
     * Stateless shared instance.
     */
    public static final MinusOneFilter INSTANCE = new MinusOneFilter();

    @Override
    public final Boolean apply(Integer num) {
        // A null code maps to false instead of failing on unboxing.
        if (num == null) {
            return Boolean.FALSE;
        }
        int intValue = num.intValue();
        // For example, -2 (BUTTON_NEGATIVE) gives false.
        return Boolean.valueOf(intValue == DialogInterface.BUTTON_POSITIVE);
    }
}
