/*
 * Wraps one url string and looks up query parameters. It splits the text after the first '?' on
 * '&', then splits each pair on its first '='.
 */
package com.app.model.protocol.bean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Reads the query of an app link such as app://path?name=value&amp;...
 */
public class ClientUrl {
    private final String url;

    public ClientUrl(String url) {
        this.url = url;
    }

    /**
     * @return the decoded value of the first parameter with this name, or null when absent
     */
    public String getQuery(String name) {
        if (url == null || name == null) {
            return null;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return null;
        }
        for (String pair : url.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(key)) {
                try {
                    // A bare name with no '=' yields "", not null; URLDecoder also turns '+' into
                    // a space.
                    return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    // A value that cannot be decoded, such as one with a stray '%', is returned as
                    // it stands.
                    return pair.substring(eq + 1);
                }
            }
        }
        return null;
    }
}
