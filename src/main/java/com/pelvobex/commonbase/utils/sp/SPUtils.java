/*
 * Stores and reads values in a private SharedPreferences file, reached through the application
 * instance from BaseApp. Strings and the boxed primitive types go into their typed slots, while
 * model objects and lists are turned into JSON strings with Gson and read back with a Class or a
 * TypeToken. Every write ends in SharedPreferencesCompat.apply, which calls Editor.apply through
 * reflection when it is found and otherwise commits. Overloads that take a fileName use that file
 * instead of FILE_NAME, so reads must name the same file the write used.
 */
package com.pelvobex.commonbase.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvobex.commonbase.BaseApp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * 保持对象
 */
public class SPUtils {
    /**
     * 保存在手机里面的文件名
     */
    private static final String FILE_NAME = "pelvobex_share_data";

    /**
     * 保存基本数据类型
     *
     * @param key
     * @param object
     */
    public static void put(String key, Object object) {
        SharedPreferences sp = BaseApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The runtime class of object picks the slot; for example put("n", 5) autoboxes to Integer
        // and goes to putInt, so it has to be read back with an Integer default.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other non-null type, such as a Double, is stored as its toString text. A null
            // object writes nothing, yet the editor is still applied and the old value stays.
            if (object != null) {
                editor.putString(key, object.toString());
            }
        }
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 获取基本数据类型的对象
     *
     * @param key
     * @param defaultObject
     * @return
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = BaseApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        try {
            // The class of defaultObject picks the getter. If the stored value has another type,
            // the platform throws ClassCastException, which is printed and ends in null; for
            // example a key written with 5L and read with default 0 returns null.
            if (defaultObject instanceof String) {
                return sp.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        // Also reached when defaultObject is null or of an unlisted type, so a Double written by
        // put as a string cannot be read through this method.
        return null;
    }

    /**
     * 移除某个key
     *
     * @param key
     */
    public static void remove(String key) {
        SharedPreferences sp = BaseApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有
     */
    public static void clear() {
        SharedPreferences sp = BaseApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否存在
     *
     * @param context
     * @param key
     * @return
     */
    public static boolean contains(Context context, String key) {
        // Unlike the other methods, contains and getAll open the file through the caller's context
        // rather than through BaseApp.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     *
     * @param context
     * @return
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The map holds every entry of the default file, including the JSON strings written by
        // putObject and putList.
        return sp.getAll();
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class SharedPreferencesCompat {
        /**
         * Looked up once, when the nested class is first initialized, so the reflective search is
         * not repeated on every write.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         *
         * @return
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            // A null result makes apply fall back to commit on every call.
            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         *
         * @param editor
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    // apply updates the in-memory values at once and writes to disk in the
                    // background, so callers do not wait on file I/O.
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // Reached when no apply method was found or invoke threw one of the caught exceptions;
            // commit writes synchronously and its boolean result is ignored.
            editor.commit();
        }
    }

    /**
     * 保存对象，模型对象转换成json字符串的方式
     *
     * @param key
     * @param o
     */
    public static void putObject(String key, Object o) {
        SharedPreferences sp = BaseApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        key.equals("");
        SharedPreferences.Editor edit = sp.edit();
        Gson gson = new Gson();
        // Gson serializes the fields of o; a null o is stored as the text null, which getObject
        // reads back as null.
        String str = gson.toJson(o);
        edit.putString(key, str);
        SharedPreferencesCompat.apply(edit);
    }

    /**
     * Works like putObject but writes into the named preferences file.
     */
    public static void putObject(String key, Object o, String fileName) {
        // Values written here are found only through the getObject overload given the same
        // fileName; the two-argument getObject reads FILE_NAME.
        SharedPreferences sp = BaseApp.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        key.equals("");
        SharedPreferences.Editor edit = sp.edit();
        Gson gson = new Gson();
        String str = gson.toJson(o);
        edit.putString(key, str);
        SharedPreferencesCompat.apply(edit);
    }

    /**
     * 获取某个对象的时候，传一个clazz进来
     *
     * @param key
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> T getObject(String key, Class<T> clazz, String fileName) {

        SharedPreferences sp = BaseApp.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // A null default tells a missing key apart from a stored string.
        String result = sp.getString(key, null);

        if (result == null) {
            return null;
        }
        try {
            Gson gson = new Gson();
            // Malformed JSON, or JSON that does not fit clazz, throws; the broad catch prints it
            // and returns null, so null means either absent or unreadable.
            T t = gson.fromJson(result, clazz);
            return t;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 获取某个对象的时候，传一个clazz进来
     *
     * @param key
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> T getObject(String key, Class<T> clazz) {

        SharedPreferences sp = BaseApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String result = sp.getString(key, null);

        if (result == null) {
            return null;
        }
        try {
            Gson gson = new Gson();
            T t = gson.fromJson(result, clazz);
            return t;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * The list is stored as a JSON array string and is meant to be read back with getStringList
     * and a TypeToken of the same element type.
     */
    public static <T> void putList(String key, List<T> list) {
        SharedPreferences sp = BaseApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        edit.putString(key, json);
        SharedPreferencesCompat.apply(edit);
    }

    public static <T> List<T> getStringList(String key, TypeToken<List<T>> dataList) {
        SharedPreferences sp = BaseApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString(key, null);
        if (json == null) {
            return null;
        }

        try {
            Gson gson = new Gson();
            // The TypeToken carries the full generic type, such as List<User>, which a Class
            // cannot express because of erasure, so Gson builds elements of the right class.
            List<T> list = gson.fromJson(json, dataList.getType());
            return list;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
