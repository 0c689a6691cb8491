package com.lanmelor;

/** The cloud-sync guide's settings; the shelf tab only creates one, no member is used. */
public class CloudSyncGuideConfig {
}
