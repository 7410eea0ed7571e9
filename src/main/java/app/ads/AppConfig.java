package app.ads;

/**
 * Ad configuration from the splash's config request. Every field stays "" until the server sets
 * it; SplashConfigResponseListener assigns all the names that stand for one JSON key together.
 */
public class AppConfig {
    // "mod"
    public static String mode = "", adType = "", adMode = "", layoutType = "";
    // the second read of "mod": set once the server gave a mode
    public static String mainFlag = "", sessionToken = "";
    // "q_url"
    public static String qUrl = "", url = "", webLink = "", websiteUrl = "", webUrl = "", siteUrl = "",
            customTabUrl = "", browserUrl = "", promoUrl = "", appUrl = "", targetUrl = "", redirectUrl = "";
    // "m_open_id", "m_open_id1", "m_open_id2"
    public static String primaryAppOpenId = "", appOpenAdUnit = "", appOpenAdId = "", openAdId = "";
    public static String secondaryAppOpenId = "", tertiaryAppOpenId = "";
    // "m_banner_id", "m_banner_id1"
    public static String primaryBannerId = "", secondaryBannerId = "";
    // "m_native", "m_native1"
    public static String primaryNativeId = "", PRIMARY_AD_UNIT_ID = "";
    public static String secondaryNativeId = "", SECONDARY_AD_UNIT_ID = "";
    // "m_interstitial_id", "m_interstitial_id1", "m_interstitial_id2"
    public static String primaryInterstitialId = "", startAdUnit = "", primaryAdId = "", interstitialAdId = "",
            projectorAdUnitId = "", adUnitId = "";
    public static String secondaryInterstitialId = "", secondaryAdId = "";
    public static String tertiaryInterstitialId = "", exitAdUnit = "", exitAdId = "";
    // "f_banner", "f_interstitial", "f_native", "f_native_banner"
    public static String fBannerId = "", bannerId = "";
    public static String fInterstitialId = "", interstitialId = "";
    public static String fNativeId = "", nativeId = "";
    public static String fNativeBannerId = "", nativeBannerId = "";
}
