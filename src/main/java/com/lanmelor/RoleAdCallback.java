package com.lanmelor;

/** The multi-role TTS reward ad's error side: AdLoader's defaults, nothing held to release. */
public class RoleAdCallback implements com.lanmelor.AdLoader {
}
