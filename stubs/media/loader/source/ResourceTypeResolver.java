package media.loader.source;

import java.util.Locale;

/**
 * Stand-in for the relocated Universal-Image-Loader URI scheme: which kind of source an image URI
 * names, by its "scheme://" prefix.
 */
public enum ResourceTypeResolver {
    FILE("file"), ASSETS("assets"), DRAWABLE("drawable"), UNKNOWN("");

    private final String uriPrefix;

    ResourceTypeResolver(String scheme) {
        this.uriPrefix = scheme + "://";
    }

    /** The scheme that uri starts with (case-insensitive); UNKNOWN for null or any other URI. */
    public static ResourceTypeResolver fromUri(String uri) {
        if (uri != null) {
            for (ResourceTypeResolver type : values()) {
                if (type != UNKNOWN && uri.toLowerCase(Locale.US).startsWith(type.uriPrefix)) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }
}
