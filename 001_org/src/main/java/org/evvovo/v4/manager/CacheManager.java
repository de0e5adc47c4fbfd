/*
 * Wraps MMKV key-value storage in a process-wide singleton, storing strings directly and other
 * objects as JSON from one shared Gson instance. Typed object and list reads parse that JSON back.
 * They return null when the key is absent or empty, and delete the key when parsing throws, so a
 * bad entry is not parsed again.
 */
package org.evvovo.v4.manager;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.brisarex.network.retrofit.RxGsonConverterFactory;
import org.evvovo.common.utils.MMKVUtils;

public class CacheManager {

    private final Gson gson;
    private CacheManager() {

        // Takes the Gson from RxGsonConverterFactory, so the cache and that converter share one
        // configuration.
        gson = RxGsonConverterFactory.create().getGson();

    }

    private static final CacheManager ourInstance = new CacheManager();

    public static CacheManager getInstance() {
        return ourInstance;
    }

    public void putCache(String key,String string){
        MMKVUtils.getInstance().putString(key,string);
    }
    /**
     * A String argument resolves to the overload above, so strings are stored raw rather than as
     * quoted JSON.
     */
    public void putCache(String key, Object object){
        String cache = gson.toJson(object);
        MMKVUtils.getInstance().putString(key,cache);
    }

    public String getCache(String key){
        return MMKVUtils.getInstance().getString(key,"");
    }

    public <T> T getCache(String key, Class<T> c){
        try {
            String string = MMKVUtils.getInstance().getString(key,"");
            if (TextUtils.isEmpty(string)){
                return null;
            }
            return gson.fromJson(string,c);
        }catch (Exception e){
            MMKVUtils.getInstance().removeKey(key);
            return null;
        }
    }

    public <T> List<T> getListCache(String key, Class clazz){
        try {
            String string = MMKVUtils.getInstance().getString(key,"");
            if (TextUtils.isEmpty(string)){
                return null;
            }
            // Builds the type List<clazz> at runtime, e.g. clazz Foo gives List<Foo>, since a
            // Class alone cannot express a generic list.
            Type type = new ParameterizedTypeImpl(clazz);
            List<T> result = gson.fromJson(string,type);
            return result;
        }catch (Exception e){
            MMKVUtils.getInstance().removeKey(key);
            return null;
        }
    }

    //内部实现ParameterizedType 自己动手撸一个存在于内存的Class type
    private class ParameterizedTypeImpl implements ParameterizedType {
        Class clazz;
        public ParameterizedTypeImpl(Class clz) {
            clazz = clz;
        }
        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{clazz};
        }
        @Override
        public Type getRawType() {
            return List.class;
        }
        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
