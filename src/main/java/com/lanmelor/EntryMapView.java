/*
 * A map view that can also return a MapView and the predicate applied to its entries.
 */
package com.lanmelor;

import java.util.Map;

@NonnullByDefault3
@PlatformCompatible
public interface EntryMapView<K, V> extends MapView<K, V> {

    MapView<K, V> asMap();
    Predicate<? super Map.Entry<K, V>> entryFilter();
}
