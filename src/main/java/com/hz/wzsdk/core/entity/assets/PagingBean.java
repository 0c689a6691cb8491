package com.hz.wzsdk.core.entity.assets;

import java.util.List;

/**
 * A response that carries one page of items.
 */
public interface PagingBean<T> {

    List<T> getList();
}
