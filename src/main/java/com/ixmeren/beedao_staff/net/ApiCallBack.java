/*
 * Base for request callbacks: subclasses must handle success, while failure by default only logs
 * the message.
 */
package com.ixmeren.beedao_staff.net;

import com.ixmeren.beedao_staff.util.LogUtil;

public abstract class ApiCallBack<T> {
    protected void onFailure(Throwable e, String res) {
        LogUtil.d(res);
    }

    protected abstract void onSuccess(T res);
}
