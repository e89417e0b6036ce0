package modules.common.lib.core.money.calc;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.context.AppContextHolder;
import app.platform.base.config.AppSettings;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The user's reward balance, kept in the app's preferences (its start from the setting
 * reward.balance), the multiplier that doubling applies (setting reward.multiplier), and how
 * amounts read.
 */
public final class RewardCalculator {
    public static final Factory FACTORY = new Factory();
    private static final String PREFERENCES = "reward";
    private static final String BALANCE = "balance";

    private RewardCalculator() {
    }

    /**
     * The amount with one or two decimals, such as 1.0 or 0.25.
     */
    public String format(float amount) {
        // Locale.ROOT symbols keep '.' as the decimal point on every device locale. The pattern
        // gives at least one decimal and at most two, so 3 reads "3.0" and 0.256 reads "0.26".
        return new DecimalFormat("0.0#", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(amount);
    }

    /**
     * The setting's value, or 1 when reward.multiplier is unset.
     */
    public int multiplierValue() {
        return AppSettings.getInt("reward.multiplier", 1);
    }

    public String balanceText() {
        return format(balance());
    }

    /**
     * Adds an earned amount to the balance.
     */
    public void addToBalance(float earned) {
        // Adds to the current balance and stores the sum. apply() updates the preferences in
        // memory at once and writes them to disk in the background.
        preferences().edit().putFloat(BALANCE, balance() + earned).apply();
    }

    private float balance() {
        String start = AppSettings.get("reward.balance");
        // Once a balance is stored it always wins. Before that, the start is reward.balance, or 0
        // when that setting is unset. A value that isn't a number makes Float.parseFloat throw
        // NumberFormatException.
        return preferences().getFloat(BALANCE, start == null ? 0f : Float.parseFloat(start));
    }

    private static SharedPreferences preferences() {
        return AppContextHolder.get().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Gives the one calculator.
     */
    public static final class Factory {
        /**
         * Built once with the factory, so every caller of instance() shares it.
         */
        private final RewardCalculator calculator = new RewardCalculator();

        public RewardCalculator instance() {
            return calculator;
        }
    }
}
