/*
 * Shows the static contact layout; it extends AppCompatActivity directly, with no presenter,
 * fragment or view binding.
 */
package com.nordelin.tjmy.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.nordelin.tjmy.R;

public class ContactUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);
    }
}
