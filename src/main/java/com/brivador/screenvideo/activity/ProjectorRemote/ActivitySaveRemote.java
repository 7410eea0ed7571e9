/*
 * Reads the tested brand from the launching intent, shows it and pre-fills the name field with it.
 * On save it forwards the chosen name and the brand to the remote screen, then closes itself.
 */
package com.brivador.screenvideo.activity.ProjectorRemote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivador.screenvideo.R;

/**
 * Last step of the remote test: names the tested remote (the "Tv_Name" brand by default) and
 * opens it in Remote_Activity with "isdirect" set, which saves it to the livetv table.
 */
public class ActivitySaveRemote extends AppCompatActivity {
    public EditText remoteNameText;
    public String tvName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_remote);

        // This is null if the extra is missing; the label and the name field then start empty.
        tvName = getIntent().getStringExtra("Tv_Name");
        ((TextView) findViewById(R.id.save_remote_brand)).setText(tvName);
        remoteNameText = findViewById(R.id.save_remote_name);
        remoteNameText.setText(tvName);

        findViewById(R.id.save_remote_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remoteName = remoteNameText.getText().toString().trim();
                // A blank or all-space entry falls back to the brand, so "  " becomes the brand
                // name.
                if (remoteName.isEmpty()) {
                    remoteName = tvName;
                }
                startActivity(new Intent(ActivitySaveRemote.this, Remote_Activity.class)
                        .putExtra("isdirect", true)
                        .putExtra("final_remote", remoteName)
                        .putExtra("category", tvName));
                // Finished so that going back from the remote screen does not return to this form.
                finish();
            }
        });
    }
}
