/*
 * Lists a scene's task items as read-only check boxes. It shares the activity-scoped landing
 * header view model with the scene's other views. Each change of the reported count rebuilds the
 * whole list.
 */
package com.cleaner.scenes.ui.landing.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.util.List;

import app.scene.core.LandingHeaderViewModel;
import app.scene.core.ViewModelFactory;
import scenes.R;

/**
 * The task list of a scene: one row for each item that the scene reports, ticked once it has
 * been reported.
 */
public class TaskFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root itself is the list: a vertical LinearLayout that gets one row for each item.
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoping to the activity lets this fragment see the same reporting progress as the scene
        // that hosts it.
        LandingHeaderViewModel viewModel = new ViewModelProvider(requireActivity(), new ViewModelFactory())
                .get(LandingHeaderViewModel.class);
        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.getReportedItems().observe(getViewLifecycleOwner(),
                reported -> showItems((LinearLayout) view, viewModel.getReportingItems(), reported));
    }

    private void showItems(LinearLayout list, List<?> items, int reported) {
        // Clearing first keeps repeated updates from stacking duplicate rows.
        list.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            CheckBox row = new CheckBox(list.getContext());
            // A File shows only its name; any other item shows its string form.
            row.setText(item instanceof File ? ((File) item).getName() : String.valueOf(item));
            row.setTextColor(ContextCompat.getColor(list.getContext(), R.color.scenes_text));
            // Rows only display progress; the user cannot tick them.
            row.setClickable(false);
            // With 4 items and reported 2, rows 0 and 1 are ticked and rows 2 and 3 are not.
            row.setChecked(i < reported);
            list.addView(row);
        }
    }
}
