/*
 * Stand-in for the JD app launcher SDK (the JD app is not here): it keeps the url it was asked
 * to open.
 */
package thirdparty.jd.api.launch;

public class JdLauncher {
    private static String lastUrl;

    public static void open(String url) {
        lastUrl = url;
    }

    public static String getLastUrl() {
        return lastUrl;
    }
}
