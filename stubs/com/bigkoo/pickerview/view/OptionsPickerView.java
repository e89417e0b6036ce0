// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * A picker of one option from a list, in the layout's "optionspicker" container.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker column;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, builder.layoutRes, builder.customListener, 0);
        listener = builder.listener;
        column = addColumn("optionspicker");
    }

    public void setPicker(List<T> options) {
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            // This uses String.valueOf only; the library shows getPickerViewText for
            // IPickerViewData items.
            labels[i] = String.valueOf(options.get(i));
        }
        fill(column, labels);
    }

    /**
     * Hands the chosen option's position to the select listener.
     */
    public void returnData() {
        listener.onOptionsSelect(column.getValue(), 0, 0, rootView);
    }
}
