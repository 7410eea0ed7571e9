/*
 * Parses a Volley response body as a JSON object and appends each entry of its "data" array to the
 * activity's urlList, leaving lastUrl set to the last entry. backFlag becomes true only when the
 * whole loop finishes.
 */
package app.videocall.net;

import com.brivador.screenvideo.activity.videocall.BetweenActivity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoUrlResponseListener implements Response.Listener {

    public final BetweenActivity activity;

    @Override
    public void onResponse(Object o) {
        String s = (String) o;
        try {
            JSONObject obj = new JSONObject(s);

            JSONArray jsonArray = obj.getJSONArray("data");

            for (int i = 0; i <jsonArray.length(); i++) {

               activity.lastUrl = (String) jsonArray.get(i);

                activity.lastUrl.substring(activity.lastUrl.lastIndexOf("/") + 1);

                activity.urlList.add((String) jsonArray.get(i));

            }
            activity.backFlag=true;

        } catch (JSONException e) {
            // A JSONException, such as a missing "data" key, sets backFlag to false, as
            // ErrorFlagListener does; any entries added before the failure stay in urlList.
            e.printStackTrace();
            activity.backFlag=false;

        }
    }

    public VideoUrlResponseListener(BetweenActivity activity) {

        this.activity = activity;
    }
}
