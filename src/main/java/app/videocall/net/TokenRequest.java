package app.videocall.net;

import com.brivador.screenvideo.activity.videocall.BetweenActivity;

import d.b.b.p;
import d.b.b.w.j;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that always sends one fixed "token" entry.
 */
public class TokenRequest extends j {

    public final BetweenActivity activity;

    public TokenRequest(BetweenActivity activity, int method, String url, p.b_2 listener, p.a_2 errorListener) {
        super(method,url,listener,errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String,String> i() {
        // A new map is built on every call.
        Map<String,String> param = new HashMap<>();
        param.put("token","YOUR_API_TOKEN");

        return param;
    }
}
