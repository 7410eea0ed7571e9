package app.player;

import com.brivador.screenvideo.util.AppOpenManager;

import d.f.b.b.a.a_2;
import d.f.b.b.a.l;

public class AppOpenCallback extends l {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }


    /**
     * Clears the stored ad and the shared flag, then calls fetchAd.
     */
    @Override
    public void a() {
        this.manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        this.manager.fetchAd();
    }

    @Override
    public void b(a_2 adError) {
    }

    /**
     * Static flag, shared by every AppOpenManager.
     */
    @Override
    public void c() {
        AppOpenManager.isShowingAd = true;

    }
}
