/*
 * Shows remote names in a RecyclerView with filtering and fast-scroll sections. allItems holds the
 * full list and displayedItems the shown subset. RemoteFilter replaces displayedItems, and
 * ItemClickListener reads from it. getSections must run before getPositionForSection, because it
 * fills sectionStartPositions.
 */
package app.projector.remote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivador.screenvideo.R;

import java.util.ArrayList;

public class RemoteListAdapter extends RecyclerView.Adapter implements Filterable, SectionIndexer, Comparable {
    public ArrayList<String> allItems = new ArrayList<>();
    public ArrayList<String> displayedItems = new ArrayList<>();
    public ArrayList<Integer> sectionStartPositions;
    public ItemSelectionCallback callback;
    public Context context;

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }


    public RemoteListAdapter(Context context, ArrayList<String> allItems, ItemSelectionCallback callback) {
        this.context = context;
        // allItems keeps the caller's list itself, while displayedItems starts as a separate copy
        // of it.
        this.allItems = allItems;
        this.displayedItems.addAll(allItems);
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_remote, parent, false));
    }


    @Override
    public Filter getFilter() {
        return new RemoteFilter(this);
    }


    @Override
    public int getPositionForSection(int section) {
        // sectionStartPositions is null until getSections runs, and section must be below the
        // number of sections that call returned.
        return sectionStartPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position is reported as section 0.
        return 0;
    }

    @Override
    public Object[] getSections() {
        ArrayList<String> sections = new ArrayList<>();
        sectionStartPositions = new ArrayList<>();
        int size = displayedItems.size();
        for (int i = 0; i < size; i++) {
            // Sections are the uppercased first letters in order of first appearance. For
            // ["apple", "Beko", "Acer"] they are ["A", "B"] with start positions [0, 1], so a
            // letter seen again later gets no new section.
            String valueOf = String.valueOf(displayedItems.get(i).charAt(0));
            if (!sections.contains(valueOf.toUpperCase())) {
                sections.add(valueOf.toUpperCase());
                sectionStartPositions.add(i);
            }
        }
        return sections.toArray(new String[0]);
    }


    @Override
    public int compareTo(Object o) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.nameText.setText(displayedItems.get(position));
        // The listener keeps the position at bind time, which is an index into displayedItems.
        itemHolder.layout.setOnClickListener(new ItemClickListener(this, position));
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        public RelativeLayout layout;
        public TextView nameText;

        public ItemHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.view);
            nameText = itemView.findViewById(R.id.txtdata);
        }
    }


}
