// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

/**
 * A picker shown over its activity's content: the caller's custom layout, whose container (found
 * by its id name) holds one wheel column per field.
 */
public abstract class BasePickerView {
    protected final Context context;
    protected final View rootView;
    private final int textSize;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener, int textSize) {
        this.context = context;
        this.textSize = textSize;
        rootView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        if (customListener != null) {
            customListener.customLayout(rootView);
        }
    }

    /**
     * Adds a wheel column of equal weight to the container with the given id name.
     */
    protected NumberPicker addColumn(String containerIdName) {
        int id = context.getResources().getIdentifier(containerIdName, "id", context.getPackageName());
        ViewGroup container = rootView.findViewById(id);
        NumberPicker column = new NumberPicker(context);
        column.setWrapSelectorWheel(false);
        if (textSize > 0) {
            column.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    context.getResources().getDisplayMetrics()));
        }
        container.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return column;
    }

    /**
     * Shows the labels in a column, keeping its position where the new labels allow.
     */
    protected static void fill(NumberPicker column, String[] labels) {
        int value = Math.min(column.getValue(), labels.length - 1);
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(labels.length - 1);
        column.setDisplayedValues(labels);
        column.setValue(value);
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        Context host = context;
        while (!(host instanceof Activity) && host instanceof ContextWrapper) {
            host = ((ContextWrapper) host).getBaseContext();
        }
        ViewGroup content = ((Activity) host).findViewById(android.R.id.content);
        content.addView(rootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }
}
