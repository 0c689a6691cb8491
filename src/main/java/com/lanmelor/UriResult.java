package com.lanmelor;

import com.google.zxing.client.result.ParsedResultType;

import java.util.regex.Pattern;

public final class UriResult extends ParsedResultBase {
    public static final Pattern userInfoPattern = Pattern.compile(":/*([^/@]+)@[^/]+");
    public final String uri;
    public final String title;

    public UriResult(String uri, String title) {
        super(ParsedResultType.URI);
        this.uri = normalizeUri(uri);
        this.title = title;
    }

    public static String normalizeUri(String uri) {
        uri = uri.trim();
        int protocolEnd = uri.indexOf(':');
        if (protocolEnd < 0) return "http://" + uri;

        if (isPortAt(uri, protocolEnd)) return "http://" + uri;

        return uri;
    }

    public static boolean isPortAt(String uri, int colonPos) {
        int slashPos = uri.indexOf('/', colonPos + 1);
        // The checked span runs from just after the colon up to the next slash, or to the end of
        // the string when there is none.
        int length = slashPos < 0 ? uri.length() : slashPos;
        return QueryStringParser.isDigitsAt(uri, colonPos + 1, length - (colonPos + 1));
    }

    public String getUri() {
        return uri;
    }

    public String getTitle() {
        return title;
    }

    /**
     * @return true if the host/authority portion of the URI contains user/password syntax
     */
    public boolean hasUserInfo() {
        return userInfoPattern.matcher(uri).find();
    }

    @Override
    public String getDisplayResult() {
        StringBuilder result = new StringBuilder(30);
        appendValue(this.title, result);
        appendValue(this.uri, result);
        return result.toString();
    }

}
