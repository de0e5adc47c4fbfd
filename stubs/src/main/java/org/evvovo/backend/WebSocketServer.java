package org.evvovo.backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The realtime websocket (path /websocket) of the back-end replacement: takes the app's login and echo frames, keeps them
 * (Store, path "websocket"), answers each with its own msgType, seq and data (who is connected), and can push a message to every
 * connected app ({@link #push}).
 */
final class WebSocketServer {
    private static final String MAGIC = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final Store store;
    private final List<OutputStream> clients = new CopyOnWriteArrayList<>();

    WebSocketServer(Store store) {
        this.store = store;
    }

    /** Sends a text frame to every connected app. */
    void push(String text) {
        for (OutputStream out : clients) {
            try {
                sendText(out, text);
            } catch (IOException e) {
                clients.remove(out);
            }
        }
    }

    /** Completes the upgrade of a connection whose request headers were read, then serves its frames. */
    void serve(DataInputStream in, OutputStream out, String key) throws Exception {
        if (key == null) return;
        String accept = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-1").digest((key + MAGIC).getBytes(StandardCharsets.US_ASCII)));
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
        clients.add(out);
        try {
            while (true) {
                int head = in.read();
                if (head < 0) break;
                int opcode = head & 0x0f;
                int len = in.read() & 0x7f;
                long length = len == 126 ? in.readUnsignedShort() : len == 127 ? in.readLong() : len;
                byte[] mask = new byte[4];
                in.readFully(mask);
                byte[] payload = new byte[(int) length];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                if (opcode == 8) {
                    frame(out, 0x88, new byte[0]);
                    break;
                }
                if (opcode == 9) {
                    frame(out, 0x8A, payload);
                } else if (opcode == 1) {
                    answer(out, new String(payload, StandardCharsets.UTF_8));
                }
            }
        } finally {
            clients.remove(out);
        }
    }

    private void answer(OutputStream out, String text) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            JsonObject message = BackendServer.parse(text).getAsJsonObject();
            store.receive("websocket", message);
            reply.addProperty("msgType", message.has("msgType") ? message.get("msgType").getAsString() : "");
            if (message.has("seq")) reply.add("seq", message.get("seq"));
            reply.addProperty("code", 0);
            // The live callback reads every frame's data; a login or echo is answered with who is connected.
            JsonObject data = new JsonObject();
            data.addProperty("online", clients.size());
            if (message.has("default_name")) data.add("default_name", message.get("default_name"));
            reply.add("data", data);
        } catch (RuntimeException e) {
            reply.addProperty("code", 400);
        }
        sendText(out, reply.toString());
    }

    private static synchronized void sendText(OutputStream out, String text) throws IOException {
        frame(out, 0x81, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void frame(OutputStream out, int head, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(head);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else if (payload.length < 65536) {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length & 0xff);
        } else {
            frame.write(127);
            for (int shift = 56; shift >= 0; shift -= 8) frame.write((int) ((long) payload.length >> shift) & 0xff);
        }
        frame.write(payload);
        synchronized (out) {
            out.write(frame.toByteArray());
            out.flush();
        }
    }

}
