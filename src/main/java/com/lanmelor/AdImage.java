package com.lanmelor;

import java.io.Serializable;

/**
 * One entry of an ad's "image_list", filled by Gson: the image's address.
 */
public class AdImage implements Serializable {
    @JsonKey("url")
    public String url;
}
