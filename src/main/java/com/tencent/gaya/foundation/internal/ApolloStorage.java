/*
 * Persists configuration items in a per-user SharedPreferences file and reads them back by
 * business, module and config name. save applies a whole ConfigList through one editor while
 * holding the write lock, and the getters take the read lock, so save and clear2 never run
 * alongside a read. Before writing, save sorts the items by updateType so that, for the same key,
 * the item with the lowest updateType is applied last. clear2 removes every entry, including the
 * extend value.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ApolloStorage {

    public static final String PREFS_NAME = "apollo_storage";

    public static final String EXTEND_KEY = "extend";

    public FoundationContext host;

    public SharedPreferences prefs;

    public static final String LOG_TAG = "apollo-ApolloStorage";

    public ApolloStorage(FoundationContext context, String uin) {
        host = context;
        // The file name ends with the uin, e.g. uin "42" gives "apollo_storage_42", so each user
        // gets a separate file.
        prefs = context.getContext().getSharedPreferences(PREFS_NAME + "_" + uin, Context.MODE_PRIVATE);
    }

    public final ReadWriteLock lock = new ReentrantReadWriteLock();



    public void save(ConfigResponse.ConfigList resp) {
        lock.writeLock().lock();
        try {
            // A null response is only logged, and the finally block still releases the write lock.
            if (resp == null) {
                ApolloLog.warn(LOG_TAG, "save. data is null resp");
                return;
            }


            SharedPreferences.Editor editor = prefs.edit();
            // The extend value is replaced on every save, even when the list below changes
            // nothing.
            editor.putString(EXTEND_KEY, resp.extend);
            ArrayList<ConfigResponse.ConfigItem> configArray = resp.configList;

            // Sorting from high to low updateType applies removals (2) first, then type 1, then
            // type 0; within one editor the later edit of a key wins, so a type-2 and a type-0
            // item for the same key leave the type-0 content stored.
            ArrayList<ConfigResponse.ConfigItem> sortedConfigArray = sortedCopy(configArray);

            // 所有需要更新的数据
            for (ConfigResponse.ConfigItem item :sortedConfigArray) {
                if (item == null) {
                    continue;
                }
                // Types 0 and 1 both write the encoded content and 2 removes the key; any other
                // type is ignored, and items with null content are skipped instead of clearing the
                // stored value.
                switch (item.updateType) {
                    case 0:
                    case 1:
                        if (item.content != null) {
                            editor.putString(KeyJoiner.joinIdentity(item), ConfigCodec.encode(item.content));
                        }
                        break;
                    case 2:
                        editor.remove(KeyJoiner.joinIdentity(item));
                        break;
                }
            }
            // apply() updates the in-memory map at once and writes to disk in the background, so
            // the lock covers only the in-memory change.
            editor.apply();
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 获取所有存储的数据
     */
    public Map<String, String> getAll() {
        lock.readLock().lock();
        try {
            // The unchecked cast holds for entries written by this class, because it stores values
            // only with putString.
            return (Map<String, String>)prefs.getAll();
        } finally {
            lock.readLock().unlock();
        }

    }

    /**
     * 获取外传协议数据
     * @return 外传数据字符
     */
    public String getExtend() {
        lock.readLock().lock();
        try {
            return prefs.getString(EXTEND_KEY, "");
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 获取指定业务独立配置
     * @return 配置数据
     */
    public String getConfig(String businessName, String moduleName, String configName) {
        lock.readLock().lock();
        try {
            String key = KeyJoiner.join(businessName, moduleName, configName);
            // A missing key returns null; an existing key returns the stored value, which is the
            // ConfigCodec-encoded form written by save.
            if (!prefs.contains(key)) {
                return null;
            }
            String result = prefs.getString(key, null);
            ApolloLog.debug(LOG_TAG, "getConfig key:" + key + " content:" + result);
            return result;
        } finally {
            lock.readLock().unlock();
        }
    }

    public final ArrayList<ConfigResponse.ConfigItem> sortedCopy(ArrayList<ConfigResponse.ConfigItem> configArray) {
        // 所有需要更新的数据
        ArrayList<ConfigResponse.ConfigItem> sortedConfigArray = new ArrayList<>(configArray);
        // 按照优先级排序，小优先级覆盖大优先级的数据
        Collections.sort(sortedConfigArray, ApolloStorage::comparePriority);
        return sortedConfigArray;
    }

    /**
     * Orders items from high to low updateType, e.g. types [0, 2, 1] sort to [2, 1, 0].
     */
    public static int comparePriority(ConfigResponse.ConfigItem lhs, ConfigResponse.ConfigItem rhs) {
        return Integer.compare(rhs.updateType, lhs.updateType);
    }
















    public void clear2() {
        lock.writeLock().lock();
        try {
            prefs.edit().clear().apply();
        } finally {
            lock.writeLock().unlock();
        }
    }
}
