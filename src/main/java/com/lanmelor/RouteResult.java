package com.lanmelor;

/** Where a route scheme leads: handled locally, or a target with its parameters. */
public class RouteResult {
    public boolean isLocal;
    public String target;
    public String params;
}
