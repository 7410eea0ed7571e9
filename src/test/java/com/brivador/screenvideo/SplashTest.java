/*
 * Drives the launcher through the splash against a backend served from a temp folder, or against
 * an unreachable address, and checks which page the splash hands off to and what it copied into
 * AppConfig. Each case starts with AppHost.setUp and then launches and waits for the splash to
 * leave the top. tearDown stops the server and clears app.server, so a later case doesn't reach
 * this case's backend.
 */
package com.brivador.screenvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.brivador.screenvideo.activity.First_Activity;
import com.brivador.screenvideo.activity.Splash_Activity;
import com.brivador.screenvideo.activity.Startone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;

import app.ads.AppConfig;

/** The start: the splash's config request through the real request path, and where it routes. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() {
        AppHost.setUp();
    }

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    /**
     * Returns the first page after the splash, or the splash itself if 8 s pass without it
     * leaving; the type assertions then fail.
     */
    private static Activity launchAndWait() {
        AppHost.launch();
        AppHost.runUntil(() -> !(AppHost.top() instanceof Splash_Activity), 8000);
        return AppHost.top();
    }

    @Test
    public void withNoBackendTheStartReachesTheFirstPage() {
        // Nothing listens on this port, so the config request fails and the splash must still move
        // on.
        System.setProperty("app.server", "http://127.0.0.1:1");
        Activity top = launchAndWait();
        assertTrue(top instanceof First_Activity);
        assertEquals(View.VISIBLE, top.findViewById(R.id.ln_start).getVisibility());
    }

    @Test
    public void aReplyWithoutAKeyStillRoutesToTheFirstPage() throws Exception {
        Path data = AppHost.serve("2", 0);
        String config = Files.readString(data.resolve("config.json"));
        // Renaming the q_url key gives a reply that lacks that key, and the route must still be
        // the first page.
        Files.writeString(data.resolve("config.json"), config.replace("\"q_url\"", "\"other\""));
        assertTrue(launchAndWait() instanceof First_Activity);
    }

    @Test
    public void theConfigSetsEveryNameOfAKeyAndModeThreeOpensTheAppsPage() throws Exception {
        // In mode 3 every alias field takes the mod value and both link fields take q_url, while
        // m_open_id, m_interstitial_id, m_interstitial_id2 and f_interstitial land in their own
        // fields.
        AppHost.serve("3", 0);
        assertTrue(launchAndWait() instanceof Startone);
        assertEquals("3", AppConfig.mode);
        assertEquals("3", AppConfig.adType);
        assertEquals("3", AppConfig.adMode);
        assertEquals("3", AppConfig.layoutType);
        assertEquals("3", AppConfig.mainFlag);
        assertEquals("3", AppConfig.sessionToken);
        assertEquals("https://promo.example/page", AppConfig.webLink);
        assertEquals("https://promo.example/page", AppConfig.siteUrl);
        assertEquals("open-1", AppConfig.appOpenAdUnit);
        assertEquals("inter-1", AppConfig.startAdUnit);
        assertEquals("inter-3", AppConfig.exitAdUnit);
        assertEquals("fb-i", AppConfig.interstitialId);
    }

    @Test
    public void failedNativeAdLoadsAreRetriedThreeTimesEach() throws Exception {
        Path data = AppHost.serve("3", 0);
        // Giving both native unit names values makes the splash attempt native loads, and under
        // the host these loads fail.
        Files.writeString(data.resolve("config.json"), Files.readString(data.resolve("config.json"))
                .replace("\"m_native\":\"\",\"m_native1\":\"\"", "\"m_native\":\"n-1\",\"m_native1\":\"n-2\""));
        launchAndWait();
        AppHost.run(3000);
        // Four loads, each tried once and then retried three times, give 4 × (1 + 3) = 16 failure
        // lines logged under the Splash_Activity tag.
        assertEquals(4 * (1 + 3), ShadowLog.getLogsForTag("Splash_Activity").stream()
                .filter(log -> log.msg.startsWith("onAdFailedToLoad")).count());
    }

    @Test
    public void modesOneAndTwoAndAFalseStatusRouteToTheFirstPage() throws Exception {
        Path data = AppHost.serve("1", 0);
        assertTrue(launchAndWait() instanceof First_Activity);
        // The same server folder is reused, so rewriting config.json between launches changes what
        // the next launch receives, here mode 1 becoming mode 2.
        Files.writeString(data.resolve("config.json"), Files.readString(data.resolve("config.json")).replace("\"mod\":\"1\"", "\"mod\":\"2\""));
        assertTrue(launchAndWait() instanceof First_Activity);
        // A false status with no data object at all must still route to the first page.
        Files.writeString(data.resolve("config.json"), "{\"status\":false}");
        assertTrue(launchAndWait() instanceof First_Activity);
    }
}
