/*
 * Shows the open-source licenses layout under a toolbar whose left button gets a back arrow and
 * returns to the previous screen, with the title taken from a string resource.
 */
package com.dalteza.irecovery.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalteza.irecovery.R;

public class OpenSourceLicenseActivity extends AppCompatActivity{
    @BindView(R.id.btnToolbarLeft) ImageButton btnBack;
    @BindView(R.id.textTitle) TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_source_license);
        ButterKnife.bind(this);

        btnBack.setImageResource(R.drawable.ic_back_arrow);

        txtTitle.setText(getString(R.string.settings_licenses));
    }

    /**
     * Bound to the toolbar's left button, this acts the same as the system back key.
     */
    @OnClick(R.id.btnToolbarLeft)
    public void goBack() {
        onBackPressed();
    }
}
