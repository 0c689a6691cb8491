package com.lanmelor;

import java.util.List;

/**
 * The comments a comment section starts with; null until the first one is added.
 */
public class ConfigSection {
    public List<StyleSelector> items;
}
