package com.lanmelor;

/** Written from its callers: the redirect answer, which NovelRedirectTask reads as a NovelResponse. */

public class RedirectInfo extends NovelResponse {
}
