/*
 * Volley string request for the exit screen. It passes the URL through ServerOrigin.apply before
 * handing it to StringRequest, and sends the activity's package name as the single form parameter
 * "packagename".
 */
package app.ads.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.util.ServerOrigin;

import com.brivador.screenvideo.activity.ExitActivity1;

import java.util.HashMap;
import java.util.Map;

public class ExitAppsRequest extends StringRequest {
    public final ExitActivity1 activity;
    public ExitAppsRequest(ExitActivity1 activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener listener2) {
        super(method, ServerOrigin.apply(url), listener, listener2);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap();
        hashMap.put("packagename", activity.getPackageName());
        return hashMap;
    }
}
