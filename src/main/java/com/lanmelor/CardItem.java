package com.lanmelor;

/** Written from its callers. */

public class CardItem extends com.lanmelor.OfflineConfig {
}
