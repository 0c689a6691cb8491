package resource.loader.scheme;

import java.util.Locale;

/**
 * Stand-in for the relocated image loader's URI scheme (not served): tells which kind of source a
 * resource name points at by its prefix ("http://", "file://", "assets://" ...).
 */
public enum ResourceTypeResolver {
    HTTP("http"), HTTPS("https"), FILE("file"), CONTENT("content"), ASSETS("assets"), DRAWABLE("drawable"), UNKNOWN("");

    private final String prefix;

    ResourceTypeResolver(String scheme) {
        this.prefix = scheme + "://";
    }

    /** The scheme the name starts with, UNKNOWN for none or a null name. */
    public static ResourceTypeResolver resolve(String uri) {
        if (uri != null) {
            String lower = uri.toLowerCase(Locale.US);
            for (ResourceTypeResolver type : values()) {
                if (type != UNKNOWN && lower.startsWith(type.prefix)) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }
}
