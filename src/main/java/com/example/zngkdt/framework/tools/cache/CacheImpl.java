/*
 * Lazily created shared cache that hands all storage to SoftRefUtils's static table and reports
 * each lookup through a DataCallback.
 */
package com.example.zngkdt.framework.tools.cache;

import java.util.Map;

public class CacheImpl implements CacheIF {

    private static CacheImpl mCacheImpl;

    //单例
    public static CacheImpl getInstance() {
        // The first call creates the instance and later calls return that same object.
        if (mCacheImpl == null)
            mCacheImpl = new CacheImpl();
        return mCacheImpl;
    }

    @Override
    public void innnerData(String key, Map<String, Object> map) {
        SoftRefUtils.saveSoftData(key, map);
    }

    @Override
    public void outterData(String key, DataCallback mDataCallback) {
        // A null result covers both an unknown key and a reclaimed entry, so onFailCallBack cannot
        // tell them apart; a null callback makes the lookup silent.
        Map<String, Object> map = SoftRefUtils.getSoftRData(key);
        //从SoftReference取数据,GC回收了则为null
        if (null != map) {
            if (mDataCallback != null)
                mDataCallback.onSuccessCallBack(map);
        } else
            if (mDataCallback != null) {
                mDataCallback.onFailCallBack();
            }

    }

    @Override
    public void deleteDate(String key) {
        SoftRefUtils.deleteSoftData(key);
    }


}
