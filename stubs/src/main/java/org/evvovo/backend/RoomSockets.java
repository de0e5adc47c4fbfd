package org.evvovo.backend;

import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live rooms' chat sockets (the address room/enter hands out in "socketLidy"): one loopback port a room, one JSON
 * message a line each way, as the live module's SocketClient speaks. A chat line (cmd 501) from a signed-in session
 * goes to everyone in the room as the room's ChatMsg (sender from the session's account) and is kept under
 * "fx/room/<roomId>/chat"; an unknown session is answered with a failed request response (cmd 901, errorno 610).
 * A connection says who it is with the enter information it sends first (cmd 201, with its session's token); a
 * private message (liveroom/privateChat) goes to the receiver's connections in that room ({@link #pushTo}).
 */
final class RoomSockets {

    private final Store store;
    private final Map<Integer, ServerSocket> ports = new ConcurrentHashMap<>();
    private final Map<Integer, List<OutputStream>> members = new ConcurrentHashMap<>();
    /** The account each connection entered with. */
    private final Map<OutputStream, String> users = new ConcurrentHashMap<>();

    RoomSockets(Store store) {
        this.store = store;
    }

    /** The room's socket address ("host:port"), opened on first use. */
    synchronized String address(int roomId) throws IOException {
        ServerSocket socket = ports.get(roomId);
        if (socket == null) {
            socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            ports.put(roomId, socket);
            members.put(roomId, new CopyOnWriteArrayList<>());
            ServerSocket listening = socket;
            Thread accept = new Thread(() -> acceptLoop(roomId, listening), "backend-room-" + roomId);
            accept.setDaemon(true);
            accept.start();
        }
        return socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort();
    }

    /** Sends one message to everyone in the room. */
    void push(int roomId, JsonObject message) {
        pushTo(roomId, null, message);
    }

    /** Sends one message to the account's connections in the room (everyone's when user is null). */
    void pushTo(int roomId, String user, JsonObject message) {
        List<OutputStream> room = members.get(roomId);
        if (room == null) return;
        byte[] line = (message + "\n").getBytes(StandardCharsets.UTF_8);
        for (OutputStream out : room) {
            if (user != null && !user.equals(users.get(out))) continue;
            try {
                synchronized (out) {
                    out.write(line);
                    out.flush();
                }
            } catch (IOException e) {
                room.remove(out);
            }
        }
    }

    void stop() {
        for (ServerSocket socket : ports.values()) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void acceptLoop(int roomId, ServerSocket socket) {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread t = new Thread(() -> serve(roomId, client), "backend-room-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(int roomId, Socket client) {
        OutputStream out = null;
        try (Socket c = client) {
            out = c.getOutputStream();
            members.get(roomId).add(out);
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                JsonObject message;
                try {
                    message = BackendServer.parse(line).getAsJsonObject();
                } catch (RuntimeException e) {
                    continue;
                }
                if (Routes.num(message, "cmd") == 201) {
                    String user = store.bySession(Routes.str(message, "token"));
                    if (user != null) users.put(out, user);
                }
                if (Routes.num(message, "cmd") == 501) chat(roomId, message, out);
            }
        } catch (IOException ignored) {
        } finally {
            if (out != null) {
                members.get(roomId).remove(out);
                users.remove(out);
            }
        }
    }

    private void chat(int roomId, JsonObject message, OutputStream sender) throws IOException {
        String user = store.bySession(Routes.str(message, "token"));
        String text = Routes.str(message, "content").trim();
        if (user == null || text.isEmpty()) {
            JsonObject refused = new JsonObject();
            refused.addProperty("cmd", 901);
            refused.addProperty("status", 0);
            refused.addProperty("errorno", user == null ? 610 : 0);
            synchronized (sender) {
                sender.write((refused + "\n").getBytes(StandardCharsets.UTF_8));
                sender.flush();
            }
            return;
        }
        JsonObject chat = chatMsg(roomId, user, text, 0, Routes.str(message, "receiverid"), Routes.str(message, "receivername"));
        store.receive("fx/room/" + roomId + "/chat", chat);
        push(roomId, chat);
    }

    /** A chat message (ChatMsg, cmd 501) from the account, public or secret (issecrect 1), to a receiver or to all. */
    JsonObject chatMsg(int roomId, String user, String text, int secret, String receiverId, String receiverName) {
        JsonObject account = store.account(user);
        long senderId = Long.parseLong(Routes.str(account, "serial_id"));
        JsonObject content = new JsonObject();
        content.addProperty("chatmsg", text);
        content.addProperty("issecrect", secret);
        content.addProperty("senderid", senderId);
        content.addProperty("sendername", Routes.str(account, "nickname"));
        content.addProperty("receiverid", receiverId.matches("\\d+") ? Long.parseLong(receiverId) : 0);
        content.addProperty("receivername", receiverName);
        JsonObject chat = new JsonObject();
        chat.addProperty("cmd", 501);
        chat.addProperty("roomid", String.valueOf(roomId));
        chat.addProperty("senderid", String.valueOf(senderId));
        chat.addProperty("receiverid", receiverId);
        chat.addProperty("time", System.currentTimeMillis());
        chat.add("content", content);
        return chat;
    }
}
