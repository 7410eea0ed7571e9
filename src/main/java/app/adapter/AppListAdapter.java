/*
 * Shows a list of AdItem entries in a RecyclerView, one inflated row per item, with a remote image
 * loaded by Glide into the logo view and the item name scrolling as a marquee. Tapping the logo
 * hands the bound item and this adapter to a MarketClickListener, which uses the adapter's
 * activity to open that item's store page. The list and activity are public fields; the adapter
 * reads the list on every bind and count, so the caller owns it and must notify the adapter after
 * changing it.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivador.screenvideo.R;

import app.ads.model.AdItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder>
{

    /**
     * Read at each bind and count; its size is what getItemCount reports.
     */
    public List<AdItem> items;
    /**
     * Used as the Glide lifecycle owner here, and by MarketClickListener to start the store
     * intent.
     */
    public Activity activity;

    public AppListAdapter(List<AdItem> items, Activity activity)
    {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public AppListAdapter.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.moreapps2, parent, false);
        return new AppListAdapter.AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AppListAdapter.AppViewHolder holder, final int position)
    {
        AdItem item = items.get(position);


        // Glide ties the request to the activity's lifecycle; centerCrop fills the logo view and
        // crops whatever overflows.
        RequestBuilder<Drawable> image = Glide.with(activity)
                .load(item.imageUrl)
                .centerCrop();

        // The app icon is shown while the remote image is still loading.
        image.placeholder(R.drawable.app_icon).into(holder.logoView);

        holder.nameView.setText(item.name);
        // Marquee scrolling only runs on a single-line TextView that is selected, so these calls
        // work together; a repeat limit of -1 scrolls forever.
        holder.nameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.nameView.setSingleLine(true);
        holder.nameView.setMarqueeRepeatLimit(-1);
        holder.nameView.setSelected(true);
        holder.nameView.setText(item.name);



        // A new listener on each bind captures this position's item, so a recycled holder opens
        // the right app.
        holder.logoView.setOnClickListener(new MarketClickListener(this, item));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView logoView;
        public TextView nameView;
        public LinearLayout layout;

        public AppViewHolder(View itemView)
        {
            super(itemView);
            logoView = itemView.findViewById(R.id.imglogo);
            nameView = itemView.findViewById(R.id.txtname);
            layout = itemView.findViewById(R.id.linear);

        }
    }
}
