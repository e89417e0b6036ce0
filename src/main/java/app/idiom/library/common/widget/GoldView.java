package app.idiom.library.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The gold of a red packet: shows its amount.
 */
public class GoldView extends AppCompatTextView {
    public GoldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGoldNum(float gold) {
        // String.valueOf keeps the decimal point of a float, so a gold of 5 shows as "5.0".
        setText(String.valueOf(gold));
    }
}
