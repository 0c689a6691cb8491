package com.hz.wzsdk.common.http;

import java.util.List;

/**
 * One pool of domains from the server: what it is used for (2 H5 admin, 3 H5 activity, 4 API
 * requests) and its domain names.
 */
public class DomainPoolBean {
    private int useType;
    private List<DomainNameBean> domainNameList;

    public int getUseType() {
        return useType;
    }

    public List<DomainPoolBean.DomainNameBean> getDomainNameList() {
        return domainNameList;
    }

    public static class DomainNameBean {
        private String domainName;

        public String getDomainName() {
            return domainName;
        }
    }
}
