package com.lanlara.risk.sdk.entity;

import java.util.List;

/**
 * The pool of risk domains that the domain list request answers with.
 */
public class DomainPoolBean {
    private List<String> domainNameList;

    public List<String> getDomainNameList() {
        return domainNameList;
    }

    public void setDomainNameList(List<String> domainNameList) {
        this.domainNameList = domainNameList;
    }
}
