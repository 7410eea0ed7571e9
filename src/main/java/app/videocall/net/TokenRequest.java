/*
 * A Volley string request sent to the URL exactly as given, without ServerOrigin. Its overridden
 * getHeaders replaces Volley's empty default with one header, token, set to a fixed value, and it
 * does not read the activity reference.
 */
package app.videocall.net;

import com.brivador.screenvideo.activity.videocall.BetweenActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class TokenRequest extends StringRequest {

    public final BetweenActivity activity;

    public TokenRequest(BetweenActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method,url,listener,errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String,String> getHeaders() {
        Map<String,String> param = new HashMap<>();
        param.put("token","YOUR_API_TOKEN");

        return param;
    }
}
