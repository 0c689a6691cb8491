/*
 * Presenter implementation that accepts a Host but stores nothing and adds no behaviour.
 */
package com.lanmelor;

public class ConfigWrapper implements Presenter {

    public ConfigWrapper(Host host) {
    }

}
