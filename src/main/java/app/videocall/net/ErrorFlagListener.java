package app.videocall.net;

import com.brivador.screenvideo.activity.videocall.BetweenActivity;

import d.b.b.p;
import d.b.b.t;

/**
 * Error handler that clears backFlag, so the flag never stays set after a failed request.
 */
public class ErrorFlagListener implements p.a_2 {

    public final BetweenActivity activity;

    public ErrorFlagListener(BetweenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(t error) {
        activity.backFlag=false;
    }
}
