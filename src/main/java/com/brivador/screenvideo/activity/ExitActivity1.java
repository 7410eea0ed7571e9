/*
 * Exit screen that requests a list of apps by POST and auto-scrolls the list view one entry every
 * three seconds. The request's response and error listeners both receive this activity. The scroll
 * loop reads items and recyclerView and only advances while items holds entries beyond the current
 * position. Back leaves the app instead of returning.
 */
package com.brivador.screenvideo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.brivador.screenvideo.R;

import app.ads.AppConfig;
import app.ads.callbacks.ExitAppsErrorListener;
import app.ads.callbacks.ExitAppsRequest;
import app.ads.callbacks.ExitAppsResponseListener;
import app.ads.model.AdItem;
import app.adapter.AppListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExitActivity1 extends AppCompatActivity
{
    public List<AdItem> items;
    public AppListAdapter adapter;

    public RecyclerView recyclerView;
    public ImageView firstIcon, secondIcon;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit1);
        firstIcon = findViewById(R.id.q1);
        secondIcon = findViewById(R.id.q4);
        // Type "1" shows the containers and hides the image views, and "3" does the reverse. Any
        // other value, "2" included, keeps the layout's own visibility.
        if(AppConfig.layoutType.equals("1"))
        {
            firstIcon.setVisibility(View.GONE);
            secondIcon.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
        }
        else if(AppConfig.layoutType.equals("3"))
        {
            firstIcon.setVisibility(View.VISIBLE);
            secondIcon.setVisibility(View.VISIBLE);
            findViewById(R.id.native_container).setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }
        TextView folder_name = findViewById(R.id.folder_name);
        folder_name.setSelected(true);
        recyclerView = findViewById(R.id.recycler_view2);
        items = new ArrayList<>();
        String url = "https://appdata.example/appmanage/api/app_data_list";

        // Sent on a fresh request queue; nothing here waits for the reply.
        ExitAppsRequest exitApps_Request = new ExitAppsRequest(this, Request.Method.POST, url,new ExitAppsResponseListener(this), new ExitAppsErrorListener(this));

        Volley.newRequestQueue(this).add(exitApps_Request);

        final Handler handler = new Handler();
        // Each run scrolls to position, then advances it and reposts itself. Example with three
        // items: it scrolls to 0, 1 and 2 at 3, 6 and 9 s, and at 12 s position equals the size
        // and the loop ends. If items is still empty at 3 s, the loop ends at once and is not
        // restarted.
        Runnable runnable = new Runnable() {
            public int position = 0;

            public void run() {
                if (position < items.size()) {
                    recyclerView.scrollToPosition(position++);
                    handler.postDelayed(this, 3000);
                }
            }
        };
        handler.postDelayed(runnable, 3000);


        ImageView back = findViewById(R.id.iv_back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Back, from the key or the back arrow, leaves the app.
     */
    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and every activity below it with the same affinity
        // in the task.
        finishAffinity();
    }
}
