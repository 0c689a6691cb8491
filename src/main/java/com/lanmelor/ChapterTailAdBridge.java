/*
 * Declares a callback that receives a tail event's serializer, an object and a message.
 */
package com.lanmelor;

public interface ChapterTailAdBridge extends Marker30 {
    boolean onTailEvent(JsonSerializer tailEventSerializer, Object obj, String msg);
}
