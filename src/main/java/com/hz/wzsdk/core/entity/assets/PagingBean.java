package com.hz.wzsdk.core.entity.assets;

public interface PagingBean {
}
