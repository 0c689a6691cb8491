package com.lanmelor;

/** Written from its callers. */

public class StyleXmlLoader {
}
