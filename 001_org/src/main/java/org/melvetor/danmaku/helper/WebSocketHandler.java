/*
 * Wraps one OkHttp WebSocket connection and turns its listener events into a small status machine
 * plus CallBack calls. connect(host) stores the address, sets the status to Connecting and opens
 * the socket with this object as listener. onOpen then sets it to Open, and onClosing, onClosed
 * and onFailure move it back toward Closed. The socket, the address and the status are static, so
 * all instances share one connection, while the OkHttpClient and the callback belong to each
 * instance. sendMessage sends only while the status is Open; in any other state except Connecting
 * it starts a new connect to the stored address, and the message itself is dropped.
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
import org.evvovo.v4.websocket.WebSocketConnectStatus;

import timber.log.Timber;

public class WebSocketHandler extends WebSocketListener {

    private static final String TAG = "WebSocketHandler";

    /**
     * Shared by every instance; reconnect replaces it, and release sets it back to null.
     */
    private static WebSocket webSocket;

    private OkHttpClient client;

    private CallBack mCallBack;

    private static String url;

    private static WebSocketConnectStatus status;



    public OkHttpClient getClient() {
        // Built lazily on first use and then reused by every connect and reconnect of this
        // instance.
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            DomainSwitchInterceptor interceptor = new DomainSwitchInterceptor();
            builder.addInterceptor(interceptor);

            client = builder.build();
        }

        return client;
    }

    public void setCallBack(CallBack callBack)
    {
        this.mCallBack = callBack;
    }


    public WebSocketHandler() {
    }


    public WebSocketHandler(CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * The address is kept in the static url, so later reconnects from sendMessage go back to the
     * last host given here.
     */
    public void connect(String host) {
        try {
            url = host;
            connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 连接
     */
    private void connect() {
        try {
            // An unparsable string throws URISyntaxException, and a string without a scheme such
            // as "a.b/c" yields a null host; both end in the catch below.
            URI uri = new URI(url);
            String host = uri.getHost();
            if (host != null) {
                Request request = new Request.Builder()
                        .url(url).build();
                // Status becomes Connecting before the socket exists; it only turns Open in
                // onOpen, so messages sent meanwhile are dropped instead of being sent.
                status = WebSocketConnectStatus.Connecting;
                webSocket = getClient().newWebSocket(request, this);
            }else {
                throw new RuntimeException("url host is null");
            }
        } catch (Exception e) {
            // On any setup failure the callback's onError fires and the status is set to Closed,
            // so the next sendMessage tries to connect again.
            Timber.tag(TAG).e("====>%s",e.toString());
            if (mCallBack != null) {
                mCallBack.onError();
            }
            status = WebSocketConnectStatus.Closed;
        }
    }


    /**
     * 发送消息
     * @param message
     */
    public void sendMessage(String message) {
        if (webSocket != null) {
            // A null status, as well as Closing or Closed, falls through to connect(); while the
            // status is Connecting the call does nothing.
            if (status == WebSocketConnectStatus.Open) {
                Timber.tag(TAG).e("WebSocketHandler_sendMessage: %s",message);
                webSocket.send(message);
            } else if (status != WebSocketConnectStatus.Connecting) {
                connect();
            }
        }
    }

    /**
     * 重连
     */
    public void reconnect() {
        // Opens a new socket with the previous socket's request; the status keeps its old value
        // until onOpen sets it to Open.
        if (webSocket != null) {
            webSocket = getClient().newWebSocket(webSocket.request(), this);
        }
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        if (webSocket != null) {
            // 1000 is the WebSocket normal-closure code; the status changes only later, when
            // onClosing and onClosed arrive.
            webSocket.close(1000,null);
        }
    }

    /**
     * 释放
     */
    public void release() {
        if (mCallBack != null) {
            mCallBack = null;
        }
        if (webSocket != null) {
            // cancel() drops the connection at once without a close handshake; with the field
            // nulled, sendMessage, reconnect and disconnect do nothing until connect runs again.
            webSocket.cancel();
            webSocket = null;
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        Timber.tag(TAG).e("WebSocketHandler_onOpen: ");
        status = WebSocketConnectStatus.Open;
        if (mCallBack != null) {
            mCallBack.onOpen();
        }
    }

    /**
     * 接收消息
     * @param webSocket
     * @param text
     */
    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        Timber.tag(TAG).e("WebSocketHandler_onMessage: %s",text);
        if (mCallBack != null) {
            mCallBack.onReceiveData(text);
        }
    }

    /**
     * Binary frames are only logged and never reach the callback.
     */
    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
        Timber.tag(TAG).e("WebSocketHandler_onMessage: ");
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        Timber.tag(TAG).e("WebSocketHandler_onClosing: " + code + "  reason:" + reason);
        status = WebSocketConnectStatus.Closing;
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason/*关闭的原因*/) {
        super.onClosed(webSocket, code, reason);
        Timber.tag(TAG).e("WebSocketHandler_onClosed: " + code + "  reason:" + reason);
        if (mCallBack != null) {
            mCallBack.onClose();
        }
        status = WebSocketConnectStatus.Closed;
    }

    /**
     * Marks the connection Closed without telling the callback; the next sendMessage reconnects.
     */
    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        Timber.tag(TAG).e("WebSocketHandler_onFailure: %s",t.getMessage());
        status = WebSocketConnectStatus.Closed;
    }


    /**
     * onError is called only from a failed connect setup, and onClose only from onClosed.
     */
    public interface CallBack {

        void onOpen();

        void onReceiveData(String data);

        void onError();

        void onClose();
    }

}
