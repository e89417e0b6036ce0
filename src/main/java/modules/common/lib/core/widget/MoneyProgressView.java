package modules.common.lib.core.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A bar of how much of the withdraw goal the current money reaches; start() fills it up to there.
 */
public class MoneyProgressView extends ProgressBar {
    /**
     * Progress counts thousandths of a yuan, so fractional money still moves the bar. Money 2.5
     * with a goal of 10 gives 2500 of 10000.
     */
    private static final int STEPS_PER_YUAN = 1000;
    private float mMoney;
    private int mMax;

    public MoneyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setMMoney(float money) {
        mMoney = money;
    }

    public void setMMax(int max) {
        mMax = max;
    }

    /**
     * Call setMMoney and setMMax first, because start() reads them. A goal above Integer.MAX_VALUE
     * / 1000 overflows the int max.
     */
    public void start() {
        setMax(mMax * STEPS_PER_YUAN);
        // Money is held within 0..mMax before scaling, so a negative amount shows empty and an
        // amount past the goal shows full.
        int reached = Math.round(Math.min(Math.max(mMoney, 0f), mMax) * STEPS_PER_YUAN);
        ObjectAnimator.ofInt(this, "progress", 0, reached).setDuration(800L).start();
    }
}
