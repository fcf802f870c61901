/*
 * Inflates the about-us layout and reuses the shared toolbar views: the left button gets a back
 * arrow, and the title view gets the about-us string.
 */
package com.dalteza.irecovery.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalteza.irecovery.R;

/**
 * Screen that shows the about-us text. Its only action is the toolbar back button.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        ImageButton btnBack = findViewById(R.id.btnToolbarLeft);
        btnBack.setImageResource(R.drawable.ic_back_arrow);
        ((TextView) findViewById(R.id.textTitle)).setText(getString(R.string.settings_about_us));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the arrow acts like the system back key, so the screen closes just as it
                // would on back.
                onBackPressed();
            }
        });
    }
}
