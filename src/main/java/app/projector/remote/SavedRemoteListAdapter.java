/*
 * Lists the saved remotes from a RemoteStore that the adapter opens on its own context. Each row
 * shows the name and the category followed by " TV". Separate listener objects, built on every
 * bind, open, rename or delete the remote at that position, or toggle between the row's main view
 * and its option panel.
 */
package app.projector.remote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.data.RemoteItem;
import app.ui.listeners.data.RemoteStore;
import com.brivador.screenvideo.R;

/**
 * The saved remotes, read from the store on every count and bind. A row's main view opens the
 * remote; its option button swaps in a panel with rename, delete and close.
 */
public class SavedRemoteListAdapter extends RecyclerView.Adapter<SavedRemoteListAdapter.RemoteHolder> {
    public Context context;
    /**
     * getAllRemotes queries the database again on each call, so counts and binds see renames and
     * deletions once the list is notified.
     */
    public RemoteStore remoteStore;

    public SavedRemoteListAdapter(Context context) {
        this.context = context;
        this.remoteStore = new RemoteStore(context);
    }

    @Override
    public int getItemCount() {
        // Each count runs a full query; with 4 saved remotes it returns 4.
        return remoteStore.getAllRemotes().size();
    }

    @Override
    public RemoteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RemoteHolder(LayoutInflater.from(context).inflate(R.layout.item_saved_remote, parent, false));
    }

    @Override
    public void onBindViewHolder(RemoteHolder holder, int position) {
        // A second query runs on each bind. Position indexes the list ordered by tv_id, so it
        // matches the count only while the table does not change in between.
        RemoteItem remote = remoteStore.getAllRemotes().get(position);
        holder.nameText.setText(remote.remoteName);
        // For example, category "LED" shows as "LED TV".
        holder.categoryText.setText(remote.category + " TV");
        // Both views are reset on every bind, because a recycled row may still have its panel
        // open.
        holder.panelView.setVisibility(View.GONE);
        holder.mainView.setVisibility(View.VISIBLE);
        // Listeners receive the bind-time position. The name text, not the whole row, opens the
        // remote.
        holder.nameText.setOnClickListener(new RemoteOpenClickListener(this, position));
        holder.optionsButton.setOnClickListener(new ShowPanelClickListener(this, holder));
        holder.closeButton.setOnClickListener(new HidePanelClickListener(this, holder));
        holder.renameButton.setOnClickListener(new RenameRemoteClickListener(this, position));
        holder.deleteButton.setOnClickListener(new DeleteRemoteClickListener(this, position));
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class RemoteHolder extends RecyclerView.ViewHolder {
        public View panelView, mainView;
        public TextView nameText, categoryText, optionsButton, closeButton, renameButton, deleteButton;

        public RemoteHolder(View itemView) {
            super(itemView);
            mainView = itemView.findViewById(R.id.saved_main);
            panelView = itemView.findViewById(R.id.saved_panel);
            nameText = itemView.findViewById(R.id.saved_name);
            categoryText = itemView.findViewById(R.id.saved_category);
            optionsButton = itemView.findViewById(R.id.saved_options);
            closeButton = itemView.findViewById(R.id.saved_close);
            renameButton = itemView.findViewById(R.id.saved_rename);
            deleteButton = itemView.findViewById(R.id.saved_delete);
        }
    }
}
