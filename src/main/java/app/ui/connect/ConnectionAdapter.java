/*
 * Shows connection titles in a RecyclerView, one TextView row per ConnectionItem, and sends every
 * tap to a ConnectionClickListener built on this adapter. The shown list is the caller's own list.
 * A snapshot copy taken at construction is what the title filter rebuilds the shown list from
 * before it redraws.
 */
package app.ui.connect;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivador.screenvideo.R;

import java.util.ArrayList;
import java.util.List;

// adapter for connection list
public class ConnectionAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * Replaced by the caller's list in the constructor, so clearing or refilling it also changes
     * that list.
     */
    public ArrayList<ConnectionItem> items = new ArrayList<>();
    /**
     * Snapshot taken at construction; later edits to the caller's list do not reach it.
     */
    public List<ConnectionItem> allItems;

    public ConnectionAdapter(Activity activity, ArrayList<ConnectionItem> items) {
        // filters the items by title; the instance is not kept
        new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                List<ConnectionItem> filteredList = new ArrayList<>();

                // A null or empty constraint keeps every item, in its original order.
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(allItems);
                } else {
                    // Matching is a case-insensitive substring test: " Wi " becomes "wi", which
                    // keeps "WiFi Display" and drops "Cast".
                    String filterPattern = constraint.toString().toLowerCase().trim();

                    for (ConnectionItem item : allItems) {
                        if (item.title.toLowerCase().contains(filterPattern)) {
                            filteredList.add(item);
                        }
                    }
                }

                FilterResults results = new FilterResults();
                results.values = filteredList;

                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Reads the items field at publish time, so it acts on the list assigned in the
                // constructor, not on the initial empty one.
                ConnectionAdapter.this.items.clear();
                ConnectionAdapter.this.items.addAll((List) results.values);
                ConnectionAdapter.this.notifyDataSetChanged();
            }
        };
        this.activity = activity;
        this.items = items;
        allItems = new ArrayList<>(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false));
    }

    /**
     * The listener holds only the adapter, not the position, so a tap does the same thing on any
     * row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextHolder) holder).label.setText(items.get(position).title);
        ((TextHolder) holder).label.setOnClickListener(new ConnectionClickListener(this));

    }


    public static class TextHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public TextHolder(View view) {
            super(view);
            label = view.findViewById(R.id.textView);
        }
    }

}
