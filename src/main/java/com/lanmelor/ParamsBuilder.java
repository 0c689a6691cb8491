/*
 * Abstract request builder that adds an insertion-ordered map of string parameters; T lets
 * subclass methods return their own type.
 */
package com.lanmelor;

import java.util.LinkedHashMap;

import app.novel.network.NetworkManagerBase;

public abstract class ParamsBuilder<T extends ParamsBuilder> extends RequestBuilder2<T> {
    public LinkedHashMap<String, String> params2 = new LinkedHashMap<String, String>();

    public ParamsBuilder(NetworkManagerBase mgm) {
        super(mgm);
    }


}
