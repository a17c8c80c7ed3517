/*
 * Wraps one private SharedPreferences file in a process-wide singleton that stores strings, ints,
 * booleans, and Gson-encoded maps and objects under string keys. getInstance must be called with a
 * Context before any other method, because it is what binds the static preferences. Every write
 * uses commit, which blocks until the data is on disk. For an absent key, reads return an empty
 * string, 0 or false.
 */
package com.tellelix.enquiry;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class DataCacheManager {
    private static final String APP_PREF = "mid_enquiry_data_cache";
    private static SharedPreferences appPref;
    private static DataCacheManager mManager;

    private DataCacheManager() {

    }

    /**
     * Only the first call uses its Context; later calls return the same instance and ignore
     * theirs.
     */
    public static DataCacheManager getInstance(Context mContext) {
        if (mManager == null) {
            mManager = new DataCacheManager();
            appPref = mContext.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        }
        return mManager;
    }

    // Store Key & Data
    public void storeData(String key, String data_value) {
        SharedPreferences.Editor mEditor = appPref.edit();
        mEditor.putString(key, data_value);
        // commit writes synchronously, so a value is persisted before the method returns.
        mEditor.commit();
    }

    // Store Key & Data
    public void storeData(String key, int data_value) {
        SharedPreferences.Editor mEditor = appPref.edit();
        mEditor.putInt(key, data_value);
        mEditor.commit();
    }

    // Store Map Object
    public void storeMap(String key, Map map) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        SharedPreferences.Editor mEditor = appPref.edit();
        mEditor.putString(key, json);
        mEditor.commit();
    }

    // Get Map Object
    public Map getMap(String key) {
        Type type = new TypeToken<Map>() {
        }.getType();
        // With no stored value, the empty string makes Gson return null rather than an empty map;
        // numbers come back as Double.
        return new Gson().fromJson(appPref.getString(key, ""), type);
    }

    // Get Value From Key
    public String getData(String key) {
        return appPref.getString(key, "");
    }

    // Store Key & POJO Data
    public void storeData(String key, Object data, Class type) {
        SharedPreferences.Editor mEditor = appPref.edit();
        mEditor.putString(key, new Gson().toJson(data, type));
        mEditor.commit();
    }

    // Get POJO Data using Key
    public Object getData(String key, Class type) {
        // Returns null for a missing key, since Gson yields null for empty input, so callers must
        // check before use.
        return new Gson().fromJson(appPref.getString(key, ""), type);
    }

    // Get Number Value From Key
    public Object getIntData(String key) {
        // The int is boxed into an Object; reading a key that holds another type throws
        // ClassCastException.
        return appPref.getInt(key, 0);
    }

    // Store Boolean Data
    public void storeBooleanData(String key, boolean data_value) {
        SharedPreferences.Editor mEditor = appPref.edit();
        mEditor.putBoolean(key, data_value);
        mEditor.commit();
    }

    // Get Boolean Data From Key
    public boolean getBooleanData(String key) {
        return appPref.getBoolean(key, false);
    }

    // Delete All Stored Data
    public void clearAllData() {
        SharedPreferences.Editor mEditor = appPref.edit();
        mEditor.clear();
        mEditor.commit();
    }

    // Delete Specific Data
    public void clearData(String key) {
        SharedPreferences.Editor mEditor = appPref.edit();
        mEditor.remove(key);
        mEditor.commit();
    }
}
