/*
 * Receives the cached map on a hit, or a no-argument notice on a miss.
 */
package com.example.zngkdt.framework.tools.cache;

import java.util.Map;

public interface DataCallback {
    void onSuccessCallBack(Map<String, Object> map);

    void onFailCallBack();
}
