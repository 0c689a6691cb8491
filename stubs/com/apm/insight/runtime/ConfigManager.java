package com.apm.insight.runtime;

/** Written from its callers. */

public class ConfigManager {
}
