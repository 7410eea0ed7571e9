/*
 * Parses Startone's server reply and fills the activity's app grid. The JSON body must hold a
 * boolean "status". When it is true, each entry of "data" becomes an AdItem appended to
 * activity.items, and after the loop the activity's adapter and RecyclerView are set up as a
 * three-column grid. A false status is only logged. Any JSONException stops the rest of the parse
 * and is only printed, so items added before the failing entry stay in the list.
 */
package app.ads.callbacks;

import android.util.Log;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.brivador.screenvideo.activity.Startone;

import app.ads.model.AdItem;
import app.adapter.AppListAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartoneResponseListener implements Response.Listener {
    public final Startone activity;

    public StartoneResponseListener(Startone activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast throws ClassCastException if the response is not a String.
        String str = (String) response;
        Log.e("TAG", "onResponse: " + response.toString());
        JSONObject object= null;
        try {
            object = new JSONObject(str);
            if (object.getBoolean("status")) {
                JSONArray jsonArray = object.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    AdItem addmore = new AdItem();
                    // Fails the parse when an entry has no id.
                    item.getString("id");
                    addmore.imageUrl = item.getString("image");
                    addmore.name = item.getString("name");
                    addmore.packageName = item.getString("packagename");

                    // Items are appended rather than replaced, so a second reply adds to whatever
                    // the list already holds.
                    activity.items.add(addmore);
                }
                // With an empty list, the RecyclerView gets no adapter or layout manager.
                if (activity.items.size() == 0) {
                    return;
                }
                activity.adapter = new AppListAdapter(activity.items, activity);
                activity.recyclerView.setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), 3));
                activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
                activity.recyclerView.setAdapter(activity.adapter);
            } else {
                Log.e("TAG", "onResponse: error" + str);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
