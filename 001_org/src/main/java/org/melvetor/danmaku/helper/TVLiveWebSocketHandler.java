/*
 * Wraps one OkHttp WebSocket for a live feed, tracks its connection state and passes open, close,
 * text and error events to a RealtimeLiveConnectCallback. The state, url and socket fields are
 * static, so every instance shares them, while the client and callback belong to each instance.
 * connect(url) stores the url, checks that it has a host, marks the state Connecting and opens the
 * socket with this object as listener. OkHttp then calls the listener methods below, which move
 * the state through Open, Closing and Closed. sendMessage writes only while Open and otherwise
 * starts a new connect, and release detaches the callback and cancels the socket.
 */
package org.melvetor.danmaku.helper;

import java.net.URI;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.brisarex.network.interceptor.DomainSwitchInterceptor;
import org.evvovo.v3.network.RealtimeLiveConnectCallback;
import org.evvovo.v4.websocket.WebSocketConnectStatus;

import timber.log.Timber;

public class TVLiveWebSocketHandler extends WebSocketListener {

    private static final String TAG = "WebSocketHandler";
    /**
     * Null until the first connect; isConnect treats null the same as any state other than Open.
     */
    private static WebSocketConnectStatus status;
    private static String url;
    private static WebSocket webSocket;

    private RealtimeLiveConnectCallback mCallBack;
    private OkHttpClient client;

    /**
     * Built lazily on first use with a DomainSwitchInterceptor added, then reused by connect and
     * reconnect on this instance.
     */
    public OkHttpClient getClient() {
        if (null == client) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            DomainSwitchInterceptor domainSwitchInterceptor = new DomainSwitchInterceptor();
            builder.addInterceptor(domainSwitchInterceptor);
            client = builder.build();
        }
        return client;
    }

    public void setCallBack(RealtimeLiveConnectCallback callBack) {
        this.mCallBack = callBack;
    }

    public TVLiveWebSocketHandler() {
    }

    public TVLiveWebSocketHandler(RealtimeLiveConnectCallback callBack) {
        this.mCallBack = callBack;
    }

    /**
     * The url goes into the static field first so that later reconnects started from sendMessage
     * reuse it.
     */
    public void connect(String url) {
        try {
            TVLiveWebSocketHandler.url = url;
            connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isConnect() {
        return null != status && status == WebSocketConnectStatus.Open;
    }

    /**
     * The url is parsed once to reject strings without a host, for example a bare "/path", before
     * OkHttp sees them. A parse failure or a missing host reports onError and leaves the state
     * Closed. newWebSocket returns at once, and the outcome arrives later through onOpen or
     * onFailure.
     */
    private void connect() {
        try {
            URI uri = new URI(url);
            String host = uri.getHost();
            if (null == host) {
                throw new RuntimeException("url host is null");
            }
            Request request = new Request.Builder().url(url).build();
            // Set before the socket is opened so that a sendMessage during the handshake does not
            // start a second connection.
            status = WebSocketConnectStatus.Connecting;
            webSocket = getClient().newWebSocket(request, this);
        } catch (Exception e) {
            Timber.tag(TAG).e("====>%s", e.toString());
            if (null != mCallBack) {
                mCallBack.onError();
            }
            status = WebSocketConnectStatus.Closed;
        }
    }

    /**
     * Silently drops data when no socket was ever created. When the socket is not open, the
     * message is not queued: a reconnect starts unless one is already connecting, and the caller
     * must send again after onOpen.
     */
    public void sendMessage(String data) {
        if (null == webSocket) return;
        if (status == WebSocketConnectStatus.Open) {
            Timber.tag(TAG).e("WebSocketHandler_sendMessage: %s", data);
            webSocket.send(data);
        } else if (status != WebSocketConnectStatus.Connecting) {
            connect();
        }
    }

    /**
     * Opens a fresh socket with the previous socket's request and does nothing if no socket
     * exists. The status field is not changed here, so it stays as it was until the listener
     * updates it.
     */
    public void reconnect() {
        if (null == webSocket) return;
        webSocket = getClient().newWebSocket(webSocket.request(), this);
    }

    public void disconnect() {
        if (null != webSocket) {
            // 1000 is the WebSocket normal-closure code. The state changes only later, when
            // onClosing and onClosed arrive.
            webSocket.close(1000, null);
        }
    }

    /**
     * The callback is cleared first, so listener events that arrive after the cancel reach no one.
     * With the socket field set to null, sendMessage and reconnect become no-ops until connect
     * runs again.
     */
    public void release() {
        if (null != mCallBack) {
            mCallBack = null;
        }
        if (null != webSocket) {
            webSocket.cancel();
            webSocket = null;
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        // Open is the only state in which sendMessage actually writes data.
        status = WebSocketConnectStatus.Open;
        Timber.tag(TAG).e("WebSocketHandler_onOpen: ");
        if (null != mCallBack) {
            mCallBack.onOpen();
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        Timber.tag(TAG).e("WebSocketHandler_onMessage: %s", text);
        if (null != mCallBack) {
            mCallBack.onReceiveData(text);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
        Timber.tag(TAG).e("WebSocketHandler_onMessage: ");
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        Timber.tag(TAG).e("WebSocketHandler_onClosing: " + code + "  reason:" + reason);
        // Closing is not Connecting, so a sendMessage in this window already starts a new connect.
        status = WebSocketConnectStatus.Closing;
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        Timber.tag(TAG).e("WebSocketHandler_onClosed: " + code + "  reason:" + reason);
        status = WebSocketConnectStatus.Closed;
        if (null != mCallBack) {
            mCallBack.onClose();
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        Timber.tag(TAG).e("WebSocketHandler_onFailure: %s", t.getMessage());
        // A failure marks the state Closed without notifying the callback; the next sendMessage
        // therefore reconnects.
        status = WebSocketConnectStatus.Closed;
    }

    public interface CallBack {

        void onOpen();

        void onClose();

        void onReceiveData(String data);

        void onError();
    }

}
