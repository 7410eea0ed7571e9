/*
 * Handles a Volley response whose body is a JSON object with a "data" array of strings. Each
 * string is appended to the activity's itemList. The list object itself is then published as
 * PathHolder.paths, the pool that ConnectPlayerRunnable draws a random video from.
 */
package app.videocall.net;

import android.util.Log;

import com.brivador.screenvideo.activity.videocall.BetweenActivity;

import app.player.PathHolder;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlListResponseListener implements Response.Listener {

    public final BetweenActivity activity;

    @Override
    public void onResponse(Object o) {
        String str = (String) o;
        Log.e("TAG", "onResponse: " + str);

        try {
            JSONObject jo = new JSONObject(str);
            // getBoolean throws JSONException if status is missing or is not a boolean, which ends
            // the parse before any URL is added.
            boolean status = jo.getBoolean("status");
            JSONArray urlArray = jo.getJSONArray("data");

            for (int i = 0; i <urlArray.length(); i++) {
                Log.e("TAG", "onResponse: sdadadadad"+urlArray.getString(i));

                activity.itemList.add(urlArray.getString(i));

            }
               if (activity.itemList!= null) {
                PathHolder.paths = activity.itemList;
              }
            Log.e("TAG", "onResponse: error"+str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public UrlListResponseListener(BetweenActivity activity) {

        this.activity = activity;
    }
}
