/*
 * Opens the store listing for the bound ad item's package name when its view is tapped. It tries a
 * market: URI first and, if no activity can handle that, falls back to the web listing URL; both
 * are started from the adapter's activity.
 */
package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.model.AdItem;

public class MarketClickListener implements View.OnClickListener
{
    public final AdItem item;
    public final AppListAdapter adapter;
    public MarketClickListener(AppListAdapter adapter, AdItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        String packageName = item.packageName;

        try {
            adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e)
        {
            // No store app installed, open the web listing instead
            adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }

    }
}
