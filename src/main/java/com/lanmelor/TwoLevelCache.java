/*
 * Caches values by key across hot and cold tiers: load looks in hot, then cold, calls create for a
 * missing key and puts it in hot, and otherwise only refreshes the entry's access time. remove
 * demotes a hot entry to cold. cleanUp, run at most once per THROTTLE_MS, first trims hot to
 * sizeLimit, then drops hot entries that are invalid or older than expireAfterMs, then drops cold
 * entries idle past ACCESS_TIMEOUT_MS, calling onEvict for each. Both maps are access-ordered, so
 * each sweep starts from the least recently touched entry.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Two tiers: hot holds created or live entries, cold holds demoted ones. get and load are
 * synchronized because reading an access-ordered map reorders it.
 */
public abstract class TwoLevelCache<C> implements Cache<C> {

    public static final boolean ENABLED = true;
    /**
     * Cold entries untouched for more than 10000 ms are dropped by cleanUp.
     */
    public static final long ACCESS_TIMEOUT_MS = 10000;
    /**
     * Minimum gap between two cleanUp passes that actually run.
     */
    public static final long THROTTLE_MS = 1000;

    /**
     * Integer.MAX_VALUE means the size sweep removes nothing until a limit is set.
     */
    public int sizeLimit = Integer.MAX_VALUE;

    /**
     * 30 minutes, 1800000 ms, of idle time before a hot entry expires.
     */
    public long expireAfterMs = 30 * 60 * 1000;

    /**
     * The true flag makes get and put move an entry to the end, so iteration runs from least to
     * most recently accessed.
     */
    public LinkedHashMap<String, Entry<C>> hotEntries = new LinkedHashMap<>(32, 0.75f, true);
    public LinkedHashMap<String, Entry<C>> coldEntries = new LinkedHashMap<>(16, 0.75f, true);
    public long lastTrimTime = 0;

    /**
     * Ignores the entry and the time: with limit 2 and 5 hot entries it evicts the 3 least
     * recently accessed.
     */
    public Evictor<C> sizeEvictor = (entry, currentTime) -> hotEntries.size() > sizeLimit;

    /**
     * Applied to the hot map by expireHot.
     */
    public Evictor<C> coldEvictor = (entry, currentTime) -> isColdExpired(entry, currentTime);

    public Evictor<C> accessEvictor = (entry, currentTime) -> isAccessExpired(entry, currentTime);

    /*
     * remove 只降级，不真正删除
     */
    @Override
    public synchronized void remove(String key) {
        // A key that is only cold, or absent, is left alone; a demoted entry keeps its
        // lastAccessTime, so its cold timeout counts from its last access.
        Entry<C> entry = hotEntries.remove(key);
        if (entry == null) {
            return;
        }
        coldEntries.put(key, entry);
    }

    public TwoLevelCache() {
    }

    public abstract C create(String key);

    public abstract boolean isValid(C c);

    public abstract void onEvict(C c);


    public final boolean isColdExpired(Entry<C> entry, long currentTime) {
        // Example: last access 0, expireAfterMs 1800000, time 1800001 gives expired; isValid
        // failing expires it regardless of time.
        return !isValid(entry.value) || entry.lastAccessTime + expireAfterMs < currentTime;
    }

    public final boolean isAccessExpired(Entry<C> entry, long currentTime) {
        return entry.lastAccessTime + ACCESS_TIMEOUT_MS < currentTime;
    }

    // evicts entries in access order until the evictor declines one
    public final void evictWhile(LinkedHashMap<String, Entry<C>> map, long currentTime, Evictor<C> evictor) {
        // The sweep stops at the first entry the evictor keeps, so an expired or invalid entry
        // behind a kept one waits for a later pass.
        Iterator<Map.Entry<String, Entry<C>>> i = map.entrySet().iterator();
        while (i.hasNext()) {
            Entry<C> entry = i.next().getValue();
            if (!evictor.shouldEvict(entry, currentTime)) {
                break;
            }

            // Removing through the iterator keeps the iteration valid; the entry is out of the map
            // before onEvict sees its value.
            i.remove();
            onEvict(entry.value);
        }
    }

    public final void expireCold(long currentTime) {
        evictWhile(coldEntries, currentTime, accessEvictor);
    }

    public final void trimHot() {
        // Time is passed as 0 because sizeEvictor does not read it.
        evictWhile(hotEntries, 0L, sizeEvictor);
    }

    public final void expireHot(long currentTime) {
        evictWhile(hotEntries, currentTime, coldEvictor);
    }

    public final boolean isThrottled(long currentTime) {
        // With last run 5000: time 5500 is throttled; time 6000 gives 6000 > 6000 false, so
        // cleanUp runs and 6000 is recorded.
        if (lastTrimTime + THROTTLE_MS > currentTime) {
            return true;
        }
        lastTrimTime = currentTime;
        return false;
    }

    @Override
    public synchronized void cleanUp(long currentTime) {
        if (isThrottled(currentTime)) {
            return;
        }
        // Entries evicted from hot are handed to onEvict, not moved to cold; only remove puts
        // entries in cold.
        trimHot();
        expireHot(currentTime);
        expireCold(currentTime);
    }

    @Override
    public int size() {
        // Each key lives in one tier only, because load creates only when neither tier holds it
        // and remove moves rather than copies.
        return hotEntries.size() + coldEntries.size();
    }

    public final Entry<C> findEntry(String key) {
        Entry<C> entry = hotEntries.get(key);
        if (entry != null) {
            return entry;
        }
        return coldEntries.get(key);
    }

    @Override
    public synchronized C load(String key, long currentTime) {
        Entry<C> entry = findEntry(key);
        if (entry == null) {
            C value = create(key);
            entry = new Entry<>(key, value, currentTime);
            hotEntries.put(key, entry);
        } else {
            // A cold hit refreshes the time but stays in cold, so it is still subject to the cold
            // timeout.
            entry.setLastAccessTime(currentTime);
        }
        return entry.value;
    }

    public static class Entry<C> {
        public String key;
        public C value;
        public long lastAccessTime;

        public Entry(String key, C value, long lastAccessTime) {
            this.key = key;
            this.value = value;
            this.lastAccessTime = lastAccessTime;
        }

        public void setLastAccessTime(long lastAccessTime) {
            this.lastAccessTime = lastAccessTime;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            Entry other = (Entry) obj;
            if (key == null) {
                if (other.key != null)
                    return false;
            } else if (!key.equals(other.key))
                return false;
            if (value == null) {
                if (other.value != null)
                    return false;
            } else if (!value.equals(other.value))
                return false;
            return true;
        }

        @Override public int hashCode() {
            // Hashes the key alone; equal entries share a key, so this stays consistent with
            // equals.
            return key.hashCode();
        }

        @Override public String toString() {
            return "(" + key + ", " + value + ")";
        }
    }

    public int getSizeLimit() {
        return sizeLimit;
    }

    public void setSizeLimit(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public void setExpireAfterMs(long expireAfterMs) {
        this.expireAfterMs = expireAfterMs;
    }

    public long getExpireAfterMs() {
        return expireAfterMs;
    }

    @Override
    public synchronized C get(String key) {
        Entry<C> entry = findEntry(key);
        // Does not touch lastAccessTime, but the access-ordered get still moves the entry to the
        // end of its map.
        return entry == null ? null : entry.value;
    }

    @Override
    public synchronized Collection<C> values() {
        // Hot values come first, then cold, each in access order.
        List<C> values = new ArrayList<>();
        for (Entry<C> entry : hotEntries.values()) {
            values.add(entry.value);
        }
        for (Entry<C> entry : coldEntries.values()) {
            values.add(entry.value);
        }
        return values;
    }

    @Override
    public synchronized Set<String> keys() {
        // Union of both tiers' keys.
        Set<String> keys = new HashSet<>();
        keys.addAll(hotEntries.keySet());
        keys.addAll(coldEntries.keySet());
        return keys;
    }

    /**
     * Returning false ends the current sweep at that entry.
     */
    public interface Evictor<C> {
        boolean shouldEvict(Entry<C> entry, long currentTime);
    }

}
