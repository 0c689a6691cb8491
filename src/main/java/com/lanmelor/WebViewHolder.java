package com.lanmelor;

/**
 * What a web view hands back as its holder (NgWebView.getNgWebViewHolder), e.g. a light browser
 * web view.
 */
public interface WebViewHolder {
}
