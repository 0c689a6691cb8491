/*
 * Runnable that calls one JavaScript function with one argument in a BrowserView, so the call can
 * be posted to run later.
 */
package com.lanmelor;

public class JsCallRunnable implements Runnable {

    public final BrowserView webView;
    public final String functionName;
    public final String argument;

    public JsCallRunnable(BrowserView webView, String functionName, String argument) {
        this.webView = webView;
        this.functionName = functionName;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Builds "javascript:name(argument);", for example "show" and "1" give
        // "javascript:show(1);"; the argument text goes in unquoted, so a string argument must
        // carry its own quotes.
        String js = StringUtils3.concat(StringUtils3.newStringBuilder("javascript:")
                .append(functionName).append("("), argument, ");");
        webView.evaluateJavascript(js);
    }

}
