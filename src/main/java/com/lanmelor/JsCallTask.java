/*
 * Runs on some thread to call a JavaScript function in a web view. It builds a javascript: URL as
 * functionName(argument); and passes it to evaluateJs on the wrapped view.
 */
package com.lanmelor;

public class JsCallTask implements Runnable {

    public final BaseJsInterface webView;
    public final String functionName;
    public final String argument;

    public JsCallTask(
            BaseJsInterface webView,
            String functionName,
            String argument) {
        this.webView = webView;
        this.functionName = functionName;
        this.argument = argument;
    }

    @Override
    public void run() {
        // The argument goes between the parentheses exactly as the caller formatted it.
        String script =
                SqlBuilder.appendAndBuild(
                        SqlBuilder.startWith("javascript:")
                                .append(functionName)
                                .append("("),
                        argument,
                        ");");
        webView.evaluateJs(script);
    }
}
