// Stand-in for a relocated copy of Gson's insertion-ordered map (LinkedTreeMap, which is final
// and not served under this name); hands on to java.util.LinkedHashMap.
package vendor.lib.core.internal.reflect.types;

import java.util.LinkedHashMap;

public class Container<K, V> extends LinkedHashMap<K, V> {
    public Container() {
        super();
    }
}
