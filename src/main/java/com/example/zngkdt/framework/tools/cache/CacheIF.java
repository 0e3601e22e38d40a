/*
 * Contract for storing, fetching through a callback, and removing keyed map data.
 */
package com.example.zngkdt.framework.tools.cache;

import java.util.Map;

public interface CacheIF {
    void innnerData(String key, Map<String, Object> value);

    void outterData(String key, DataCallback lis);

    void deleteDate(String key);
}
