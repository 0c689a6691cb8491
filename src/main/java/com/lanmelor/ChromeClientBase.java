/*
 * Abstract WebChromeClient base that declares no members of its own.
 */
package com.lanmelor;

import android.webkit.WebChromeClient;

public abstract class ChromeClientBase extends WebChromeClient {
}
