/*
 * A thin wrapper over the private "config" preferences. getInstance makes a new wrapper on each
 * call, but every wrapper reads and writes the same file.
 */
package jalsara.princess.dfudc.fashion.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

import jalsara.princess.dfudc.fashion.App;

public class SharedPreUtils {

    /**
     * Reads App's static context, so App.onCreate must have run before the first instance is made.
     */
    private SharedPreferences preferences = App.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);

    public static SharedPreUtils getInstance() {
        return new SharedPreUtils();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
