package com.lanmelor;

import java.io.Serializable;

/**
 * One entry of an ad's "image_list", filled by Gson; no caller reads its fields yet.
 */
public class AdImage implements Serializable {
}
