/*
 * Sends every server request through one shared OkHttp client and turns its reply into a callback
 * on the main thread. Subclasses call post, get or send for a raw JSONObject result, or request
 * for data parsed with Gson into a typed result. execute adds the session token, builds a GET
 * query or a JSON POST and enqueues it. RawCallback then checks the HTTP status, the JSON and the
 * "status" field before parsing. Each outcome, including network and parse errors, ends in one
 * post to the main looper.
 */
package com.zaltatro.fanxing.core.protocol;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zaltatro.fanxing.core.common.global.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Base of the Fanxing server requests. A request is a JSON object sent to host + path (GET as
 * query parameters, POST as a JSON body); the reply is {"status":1,"data":...} on success or
 * {"status":0,"errorcode":n,"errormsg":"..."}. The host is settable (setHost), so the requests can go
 * to a local replacement of the server.
 */
public abstract class BaseProtocol {

	/** Error code of a request that never got a reply (no network, bad reply). */
	public static final int ERROR_NETWORK = -1;

	/**
	 * Read once from a system property, with a local fallback; volatile so a setHost from any
	 * thread is seen by the next request.
	 */
	private static volatile String host = System.getProperty("fanxing.host", "http://127.0.0.1:18080/fx");
	/**
	 * Created lazily under the class lock by client() and shared by all protocols, so they reuse
	 * one connection pool.
	 */
	private static OkHttpClient client;
	private static final Gson GSON = new Gson();
	/**
	 * Every callback runs through this handler, so callers may touch views from onSuccess and
	 * onFail.
	 */
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	protected final Context context;
	private final boolean withToken;

	protected BaseProtocol(Context context) {
		this(context, true, false);
	}

	protected BaseProtocol(Context context, boolean withToken, boolean cacheable) {
		// Only the application context is kept, so a protocol outliving its screen does not hold
		// the activity; a null context stays null.
		this.context = context == null ? null : context.getApplicationContext();
		this.withToken = withToken;
	}

	public static void setHost(String newHost) {
		host = newHost;
	}

	public static String getHost() {
		return host;
	}

	private static synchronized OkHttpClient client() {
		if (client == null) {
			client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
					.readTimeout(30, TimeUnit.SECONDS).build();
		}
		return client;
	}

	/** Path of send(...): "/" + the protocol's class name, unless a protocol names its own. */
	protected String getPath() {
		// Without an override, a class named LoginProtocol would post to host + "/LoginProtocol".
		return "/" + getClass().getSimpleName();
	}

	protected final void send(JSONObject params, ProtocolCallback callback) {
		post(getPath(), params, callback);
	}

	protected final void post(String path, JSONObject params, ProtocolCallback callback) {
		execute(false, path, params, new RawCallback(callback, null, null));
	}

	protected final void get(String path, JSONObject params, ProtocolCallback callback) {
		execute(true, path, params, new RawCallback(callback, null, null));
	}

	/** Sends the request and parses the reply's data into the callback's type argument. */
	protected final <T> void request(boolean get, String path, JSONObject params, DataCallback<T> callback) {
		execute(get, path, params, new RawCallback(null, callback, dataType(callback)));
	}

	/** Same, with the data type given (for a callback class without a type argument). */
	protected final <T> void request(boolean get, String path, JSONObject params, Type type, DataCallback<T> callback) {
		execute(get, path, params, new RawCallback(null, callback, type));
	}

	/**
	 * Finds the T of DataCallback<T> by walking the callback's class and its superclasses. A
	 * directly implemented DataCallback<X> gives X; failing that, a generic superclass with
	 * exactly one type argument gives that argument. An anonymous new DataCallback<UserInfo>(){}
	 * yields UserInfo. A lambda, a raw class, or a class implementing only a sub-interface such as
	 * UserInfoCallback yields Object, since interfaces are not searched upward.
	 */
	static Type dataType(Object callback) {
		if (callback == null) {
			return Object.class;
		}
		for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Type t : c.getGenericInterfaces()) {
				if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == DataCallback.class) {
					return ((ParameterizedType) t).getActualTypeArguments()[0];
				}
			}
			Type sup = c.getGenericSuperclass();
			if (sup instanceof ParameterizedType) {
				Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
				if (args.length == 1) {
					return args[0];
				}
			}
		}
		return Object.class;
	}

	private void execute(boolean get, String path, JSONObject params, final RawCallback callback) {
		if (params == null) {
			params = new JSONObject();
		}
		try {
			// A "token" already in params is left as given; a protocol built with withToken false
			// never adds one.
			if (withToken && UserSession.getToken() != null && !params.has("token")) {
				params.put("token", UserSession.getToken());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Plain concatenation, so path is expected to begin with "/" and host to end without one.
		HttpUrl url = HttpUrl.parse(host + path);
		// A host that does not parse as an http or https URL fails here with ERROR_NETWORK and
		// nothing is sent.
		if (url == null) {
			callback.fail(ERROR_NETWORK, "bad url");
			return;
		}
		Request.Builder builder = new Request.Builder();
		if (get) {
			HttpUrl.Builder ub = url.newBuilder();
			Iterator<String> keys = params.keys();
			while (keys.hasNext()) {
				String k = keys.next();
				// Each value goes through String.valueOf, so a nested object or array is sent as
				// its JSON text and JSON null as "null".
				ub.addQueryParameter(k, String.valueOf(params.opt(k)));
			}
			builder.url(ub.build()).get();
		} else {
			builder.url(url).post(RequestBody.create(params.toString(), MediaType.parse("application/json; charset=utf-8")));
		}
		// OkHttp calls onFailure and onResponse on its own worker threads, which is why
		// RawCallback posts back to MAIN.
		client().newCall(builder.build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				callback.fail(ERROR_NETWORK, e.getMessage());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String body;
				try {
					// The whole body is read as text here; a read failure counts as a network
					// error.
					body = response.body() == null ? "" : response.body().string();
				} catch (IOException e) {
					callback.fail(ERROR_NETWORK, e.getMessage());
					return;
				}
				callback.reply(response.isSuccessful(), response.code(), body);
			}
		});
	}

	/** Parses a reply and hands it to the main thread. */
	private static final class RawCallback {
		/**
		 * post and get fill raw, and request fills typed; raw gets the reply's data object, typed
		 * gets the Gson result of type.
		 */
		private final ProtocolCallback raw;
		private final DataCallback<Object> typed;
		private final Type type;

		@SuppressWarnings("unchecked")
		RawCallback(ProtocolCallback raw, DataCallback<?> typed, Type type) {
			this.raw = raw;
			this.typed = (DataCallback<Object>) typed;
			this.type = type;
		}

		void fail(final int code, final String message) {
			MAIN.post(new Runnable() {
				@Override
				public void run() {
					if (raw != null) {
						raw.onFail(code, message);
					} else if (typed != null) {
						typed.onFail(code, message);
					}
				}
			});
		}

		/**
		 * HTTP 500 fails with ERROR_NETWORK and "http 500";
		 * {"status":0,"errorcode":3,"errormsg":"x"} fails with 3 and "x"; a missing status counts
		 * as 0.
		 */
		void reply(boolean httpOk, int httpCode, String body) {
			if (!httpOk) {
				fail(ERROR_NETWORK, "http " + httpCode);
				return;
			}
			final JSONObject json;
			try {
				json = new JSONObject(body);
			} catch (JSONException e) {
				fail(ERROR_NETWORK, "bad reply");
				return;
			}
			if (json.optInt("status", 0) != 1) {
				fail(json.optInt("errorcode", 0), json.optString("errormsg", ""));
				return;
			}
			final Object data;
			if (typed != null) {
				Object d = json.opt("data");
				try {
					// Missing or JSON-null data gives onSuccess(null); data that Gson cannot map
					// to type fails as "bad data" instead of throwing on the OkHttp thread.
					data = d == null || d == JSONObject.NULL ? null : GSON.fromJson(d.toString(), type);
				} catch (RuntimeException e) {
					fail(ERROR_NETWORK, "bad data");
					return;
				}
			} else {
				// The raw path always gets a non-null object: data that is absent or not an object
				// becomes an empty JSONObject.
				JSONObject d = json.optJSONObject("data");
				data = d == null ? new JSONObject() : d;
			}
			MAIN.post(new Runnable() {
				@Override
				public void run() {
					if (raw != null) {
						raw.onSuccess((JSONObject) data);
					} else if (typed != null) {
						typed.onSuccess(data);
					}
				}
			});
		}
	}
}
