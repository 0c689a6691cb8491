package com.hz.wzsdk.core.entity.assets;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class WithdrawalNodeListBean {
    private List<Object> list;
    private String installPackage;

    public List<Object> getList() {
        return list;
    }

    public String isInstallPackage() {
        return installPackage;
    }

    public static class NodeListItemBean {
    }
}
