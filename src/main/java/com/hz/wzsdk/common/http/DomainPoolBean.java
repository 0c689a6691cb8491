package com.hz.wzsdk.common.http;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class DomainPoolBean {
    private List<DomainPoolBean.DomainNameBean> domainNameList;
    private String useType;

    public List<DomainPoolBean.DomainNameBean> getDomainNameList() {
        return domainNameList;
    }

    public String getUseType() {
        return useType;
    }

    public static class DomainNameBean {
    }
}
