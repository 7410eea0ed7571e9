package app.util;

import java.net.URI;

/**
 * The one place that reads the system property "app.server" (an origin such as
 * http://127.0.0.1:8080). When it is set, backend URLs keep their path and query and go to that
 * origin; when it is not, they stay as written.
 */
public class ServerOrigin {

    public static String apply(String url) {
        String origin = System.getProperty("app.server");
        if (origin == null || origin.isEmpty()) {
            return url;
        }
        if (origin.endsWith("/")) {
            origin = origin.substring(0, origin.length() - 1);
        }
        URI uri = URI.create(url);
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        return origin + path + query;
    }
}
