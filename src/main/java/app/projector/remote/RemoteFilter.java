/*
 * Filters RemoteListAdapter's names by case-insensitive substring. performFiltering builds the
 * matching list from allItems. publishResults then copies that list into displayedItems and
 * refreshes the adapter.
 */
package app.projector.remote;

import android.widget.Filter;

import java.util.ArrayList;

public class RemoteFilter extends Filter {

    public final RemoteListAdapter adapter;

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.displayedItems.clear();
        // displayedItems is a separate list from allItems, so clearing it does not empty allItems,
        // even when results.values is allItems itself.
        adapter.displayedItems.addAll((ArrayList) results.values);
        adapter.notifyDataSetChanged();
    }

    public RemoteFilter(RemoteListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        String filterPattern = constraint.toString().toLowerCase();
        if (filterPattern.length() > 0) {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < adapter.allItems.size(); i++) {
                String item = adapter.allItems.get(i);
                // Both sides are lowercased, so "sam" matches "Samsung".
                if (item.toLowerCase().contains(filterPattern)) {
                    arrayList.add(item);
                }
            }
            filterResults.values = arrayList;
        } else {
            // An empty constraint restores every item.
            filterResults.values = adapter.allItems;
        }
        return filterResults;
    }
}
