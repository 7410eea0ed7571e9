package app.videocall.net;

import com.brivador.screenvideo.activity.videocall.BetweenActivity;

import d.b.b.p;
import d.b.b.w.j;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that sends the app's own package name as its single "packagename" entry.
 */
public class PackageNameRequest extends j {

    public final BetweenActivity activity;

    public PackageNameRequest(BetweenActivity activity, int method, String url, p.b_2 listener, p.a_2 errorListener) {
        super(method,url,listener,errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String,String> j() {
        // A new map is built on every call, so the package name is read fresh each time.
        Map<String,String> param = new HashMap<>();
        param.put("packagename",activity.getPackageName());

        return param;
    }
}
