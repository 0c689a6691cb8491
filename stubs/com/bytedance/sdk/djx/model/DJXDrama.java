/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): one drama of its catalogue; the stand-in has none. */
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    public int index;
    public int total;
}
