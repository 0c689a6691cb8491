/*
 * Wraps a list as a Payload whose map form holds the list under a single decoded key and is
 * returned through MapCopier.copy.
 */
package com.lanmelor

import java.util.HashMap

class ListPayload : Payload {
    private val items: List<Any?>;

    constructor(items: List<Any?>) : super() {
        this.items = items;
    }
    override fun toMap(): HashMap<String, Any?> {
        var hashMap = HashMap<String, Any?>();
        hashMap.put(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), this.items);
        val copy = MapCopier.copy(hashMap);
        return copy;
    }
    override fun tags(): String {
        return StringDecoder.codec.decode(byteArrayOf(), byteArrayOf());
    }
}
