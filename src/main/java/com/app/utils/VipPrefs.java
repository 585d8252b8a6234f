/*
 * Holds the "sp_vip" SharedPreferences store used for VIP flags, through shortcuts that fix that
 * name and full overloads that take any store name. Shortcuts forward to the full overloads. Reads
 * go straight to SharedPreferences with MODE_PRIVATE. Each write opens an editor, sets or removes
 * one key or clears the store, and hands the editor to VipEditorApplier. deleteSP and isExist act
 * on the backing XML file directly rather than through the SharedPreferences API.
 */
package com.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

public class VipPrefs {
    /**
     * Returns true only if the file existed and was deleted.
     */
    public static boolean deleteSP(Context context){
    	return deleteSP(context, "sp_vip");
    }
    
    public static boolean isExist(Context context){
    	return isExist(context, "sp_vip");
    }

    public static Map<String, ?> getAll(Context context) {
        return getAll(context, "sp_vip");
    }

    public static void removeKey(Context context, String key) {
    	removeKey(context, "sp_vip", key);
    }

    public static boolean contains(Context context, String key) {
        return contains(context, "sp_vip", key);
    }

    public static void clear(@NonNull Context context) {
        clear(context, "sp_vip");
    }
        
    /**
     * Values are written one entry at a time; the full putMap overload defines which types are
     * accepted.
     */
    public static void putMap(Context context, Map<String,Object> map) throws Exception {
    	putMap(context, "sp_vip", map);;
    }
    
    // Put here..
    public static void put(Context context, String key, String object) {
        put(context, "sp_vip", key, object);
    }

    public static void put(Context context, String key, Integer object) {
        put(context, "sp_vip", key, object);
    }

    /**
     * VipManager2 calls this overload to save the "inapp" and "subs" flags.
     */
    public static void put(Context context, String key, Boolean object) {
        put(context, "sp_vip", key, object);
    }

    public static void put(Context context, String key, Float object) {
        put(context, "sp_vip", key, object);
    }

    public static void put(Context context, String key, Long object) {
        put(context, "sp_vip", key, object);
    }
    
    // Get here..
    public static String get(Context context, String key, String defaultObject) {
        return get(context, "sp_vip", key, defaultObject);
    }

    public static Integer get(Context context, String key, Integer defaultObject) {
        return get(context, "sp_vip", key, defaultObject);
    }

    /**
     * A null default throws NullPointerException when the full overload unboxes it.
     */
    public static Boolean get(Context context, String key, Boolean defaultObject) {
        return get(context, "sp_vip", key, defaultObject);
    }

    public static Float get(Context context, String key, Float defaultObject) {
        return get(context, "sp_vip", key, defaultObject);
    }

    public static Long get(Context context, String key, Long defaultObject) {
        return get(context, "sp_vip", key, defaultObject);
    }

    public static boolean deleteSP(Context context, String spName){
    	// Resolves to <data dir>/shared_prefs/<spName>.xml, where SharedPreferences keeps the
    	// named store.
    	final File dataDir = new File(ContextCompat.getDataDir(context)+"/shared_prefs", spName + ".xml");
        return dataDir.exists()&&dataDir.delete();
    }
    
    public static boolean isExist(Context context, String spName){
    	// Only disk is consulted, so a store written through apply may still report false until
    	// that write finishes.
    	File f = new File(ContextCompat.getDataDir(context)+"/shared_prefs",spName + ".xml");
    	return f.exists() ? true : false;
    }

    public static void put(Context context, String spName,String key, String object) {
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // A null String removes the key, as SharedPreferences treats a null string value as a
        // remove.
        editor.putString(key, object);
        VipEditorApplier.apply(editor);
    }

    public static void put(Context context, String spName,String key, Integer object) {
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Unboxing a null Integer here throws before the editor is applied.
        editor.putInt(key, object);
        VipEditorApplier.apply(editor);
    }

    public static void put(Context context, String spName,String key, Boolean object) {
        // Only this overload returns quietly on a null context; the others throw
        // NullPointerException at getSharedPreferences.
        if (context == null)
            return;
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // A null Boolean still throws NullPointerException here, on unboxing.
        editor.putBoolean(key, object);
        VipEditorApplier.apply(editor);
    }

    public static void put(Context context,String spName, String key, Float object) {
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);;
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat(key, object);
        VipEditorApplier.apply(editor);
    }

    public static void put(Context context, String spName,String key, Long object) {
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);;
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, object);
        VipEditorApplier.apply(editor);
    }
    
    
    public static void putMap(Context context, String spName, Map<String,Object> map) throws Exception {
        // Each entry is saved by its own put and its own apply, so entries reached before a
        // rejected value are already stored when the exception is thrown.
        Iterator<Map.Entry<String, Object>> entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, Object> entry = entries.next();
            Object val = entry.getValue();
            String key = entry.getKey().toString();
            if (val instanceof String) {
                put(context, spName, key, (String) val);
            } else if (val instanceof Integer) {
                put(context, spName, key, (Integer) val);
            } else if (val instanceof Boolean) {
                put(context, spName, key, (Boolean) val);
            } else if (val instanceof Float) {
                put(context, spName, key, (Float) val);
            } else if (val instanceof Long) {
                put(context, spName, key, (Long) val);
            } else {
                // Rejects every type except String, Integer, Boolean, Float and Long, including
                // Double and null values.
                throw new Exception("Can't save custom object!");
            }
        }
    }

    public static String get(Context context, String spName, String key, String defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        return sp.getString(key, defaultObject);
    }

    public static Integer get(Context context,String spName, String key,
                              Integer defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        // A key saved under another type makes getInt throw ClassCastException, and a null default
        // throws on unboxing.
        return sp.getInt(key, defaultObject);
    }

    public static Boolean get(Context context, String spName,String key,
                              Boolean defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultObject);
    }

    public static Float get(Context context, String spName,String key,
                            Float defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        return sp.getFloat(key, defaultObject);
    }

    public static Long get(Context context, String spName, String key,
                           Long defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        return sp.getLong(key, defaultObject);
    }

    public static void removeKey(Context context, String spName, String key) {
    	SharedPreferences sp = context.getSharedPreferences(spName,
        Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);        
        VipEditorApplier.apply(editor);        
    }

    public static Map<String,?> getAll(Context context, String spName) {
    	SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        // Changes to the returned map do not reach the store; use put, removeKey or clear.
        return sp.getAll();
    }

    public static boolean contains(Context context, String spName, String key) {
        SharedPreferences sp = context.getSharedPreferences(spName,
                Context.MODE_PRIVATE);
        return sp.contains(key);
    }
    
    public static void clear(@NonNull Context context, String spName) {
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removes every key but keeps the file, which deleteSP would delete.
        editor.clear();
        VipEditorApplier.apply(editor);
    }
    

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class VipEditorApplier {
        public static void apply(SharedPreferences.Editor editor) {
            try {
                // apply writes in the background and returns at once; if it throws, commit writes
                // synchronously, and its boolean result is ignored.
                editor.apply();
            }catch (Exception e){
                e.printStackTrace();
                editor.commit();
            }
        }
    }
}
