/*
 * Builds a Gson from the type adapters registered so far and uses it for Retrofit bodies both
 * ways: responses are parsed, checked through IBaseResponse and turned into ApiException on a
 * failed answer, and requests are written as UTF-8 JSON. The static adapter map is shared by every
 * factory and guarded by its own lock; create() copies it at call time, so an adapter must be
 * added before the factories that need it are created.
 */
package org.brisarex.network.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import org.evvovo.bean.IBaseResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter of the app's Retrofit services. Response bodies that are server answers
 * ({@link IBaseResponse}) and report failure become an {@link ApiException} with the answer's
 * code and message, so observers get them in onError. Type adapters registered with
 * {@link #addTypeAdapter} (at app start) apply to every Gson made afterwards.
 */
public class RxGsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    /**
     * Keyed by type, so a second adapter for the same type replaces the first; insertion order is
     * the order adapters are registered with the builder.
     */
    private static final Map<Type, Object> typeAdapters = new LinkedHashMap<>();

    private final Gson gson;

    private RxGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static RxGsonConverterFactory create() {
        GsonBuilder builder = new GsonBuilder();
        synchronized (typeAdapters) {
            for (Map.Entry<Type, Object> e : typeAdapters.entrySet()) {
                // Gson rejects an adapter of none of the accepted kinds with
                // IllegalArgumentException, so a wrong adapter surfaces here in create, not in
                // addTypeAdapter.
                builder.registerTypeAdapter(e.getKey(), e.getValue());
            }
        }
        return new RxGsonConverterFactory(builder.create());
    }

    /** adapter: a TypeAdapter, JsonSerializer, JsonDeserializer or InstanceCreator for the type */
    public static void addTypeAdapter(Type type, Object adapter) {
        synchronized (typeAdapters) {
            typeAdapters.put(type, adapter);
        }
    }

    public Gson getGson() {
        return gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is resolved once per service method, when Retrofit asks for the converter,
        // not on every response.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    Object result = adapter.fromJson(value.charStream());
                    // A body that parses to null or to a type that is not IBaseResponse is
                    // returned as it is.
                    if (result instanceof IBaseResponse && !((IBaseResponse) result).isSuccess()) {
                        IBaseResponse response = (IBaseResponse) result;
                        throw new ApiException(response.getCode(), response.getMessage());
                    }
                    return result;
                } finally {
                    // The body is closed whether parsing succeeds, fails or throws ApiException.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        final TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                return RequestBody.create(adapter.toJson(value), MEDIA_TYPE);
            }
        };
    }
}
