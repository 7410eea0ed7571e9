/*
 * A Volley string request whose URL is first passed through ServerOrigin.apply, and whose form
 * parameters hold a single entry, packagename, set to the running app's package name.
 */
package app.videocall.net;

import com.brivador.screenvideo.activity.videocall.BetweenActivity;

import app.util.ServerOrigin;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class PackageNameRequest extends StringRequest {

    public final BetweenActivity activity;

    public PackageNameRequest(BetweenActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method,ServerOrigin.apply(url),listener,errorListener);
        this.activity = activity;
    }

    /**
     * Volley encodes this map into the request body only for POST or PUT requests, so with other
     * methods the package name is not sent.
     */
    @Override
    public Map<String,String> getParams() {
        Map<String,String> param = new HashMap<>();
        param.put("packagename",activity.getPackageName());

        return param;
    }
}
