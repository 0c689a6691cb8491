package com.lanmelor;

/**
 * The ad render info (render_afd) of an ad template; nothing reads a member of it yet.
 */
public class AfdInfo {
}
