package app.belsazo.collector;

import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One client's registration with the collector: its keys and ids, its parameters and the token
 * observers to tell. A config is known by its app id, else by its alternate key.
 */
public class CollectConfig {
    public String appId;
    public String sdkKey;
    public String alternateKey;
    public String channel;
    public String deviceId;
    public String installId;
    public String sessionId;
    public String region;
    public String extraInfo;
    public int clientType;
    public int mode;
    public int flags;
    public final Map<String, String> whiteListParams = new HashMap<>();
    public final Map<String, String> customParams = new HashMap<>();
    public final Set<PglITokenObserver> observers = new HashSet<>();

    public CollectConfig(String appId) {
        this.appId = appId;
    }

    /** The value as it goes to the native side: trimmed, on one line, without quotes; "" for null. */
    public String toTrimmedString(String value) {
        return StringSanitizer.sanitize(value);
    }
}
