package common.base.lib.util.collect.internal;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for a relocated copy of Gson's internal LinkedTreeMap (not served under this name): a
 * map that iterates in insertion order (LinkedHashMap does the work). Its EntryIterator walks the
 * entries; a subclass decides what next() yields of currentEntry(), e.g. the value.
 */
public class BaseMap<K, V> extends LinkedHashMap<K, V> {

    /** One entry as an iterator hands it out. */
    public static final class Node<K, V> {
        public final K key;
        public final V value;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }
    }

    /** A view of a map (its keys, values or entries) that knows the map it shows. */
    public static class Owner {
        public final BaseMap owner;

        public Owner(BaseMap owner) {
            this.owner = owner;
        }
    }

    public abstract class EntryIterator<T> implements Iterator<T> {
        private final Iterator<Map.Entry<K, V>> entries = entrySet().iterator();

        @Override
        public boolean hasNext() {
            return entries.hasNext();
        }

        /** Moves on to the next entry and returns it. */
        public final Node<K, V> currentEntry() {
            Map.Entry<K, V> entry = entries.next();
            return new Node<>(entry.getKey(), entry.getValue());
        }

        /** Removes the entry currentEntry() returned last. */
        @Override
        public void remove() {
            entries.remove();
        }
    }
}
