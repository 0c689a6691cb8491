package com.lanmelor;

import core.core.reader.lite.model.AutoDownloadPolicy;

/**
 * The presenter's chapter prefetch state: the auto-download policy a page turn applies
 * (ReaderUtility.countPageTurn); nothing is fetched ahead until a policy is set.
 */
public class PrefetchState {
    public AutoDownloadPolicy policy = AutoDownloadPolicy.Never;

    public AutoDownloadPolicy getPolicy() {
        return policy;
    }
}
