// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called with the picker's custom layout once it is inflated, to set up its own views.
 */
public interface CustomListener {
    void customLayout(View v);
}
