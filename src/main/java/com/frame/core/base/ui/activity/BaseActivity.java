package com.frame.core.base.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity that sets up its views in initView() when it is created.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. No content view is set here, so initView sets its own.
        initView();
    }

    protected abstract void initView();
}
