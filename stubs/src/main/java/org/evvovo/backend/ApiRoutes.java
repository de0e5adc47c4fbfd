package org.evvovo.backend;

import com.google.gson.JsonObject;

import static org.evvovo.backend.BackendServer.ok;

/** The v3 calls (org.evvovo.v3.Api, PostClientWithCookie): reservations, comments, messages and the other account calls. */
final class ApiRoutes extends Routes {

    ApiRoutes(BackendServer server) {
        super(server);
    }

    void install() {
        reservations();
    }

    // ---- reservations of a programme or a match: kept; the programme guide marks them ----

    private void reservations() {
        for (String kind : new String[]{"program", "match"}) {
            server.route("api/order/" + kind, q -> {
                String user = user(q);
                String tvId = q.get("tvId", "");
                String title = q.get("title", "");
                boolean had = !filter(store.received(user + "/reservations"), r -> str(r, "tvId").equals(tvId) && str(r, "title").equals(title)).isEmpty();
                if (had) {
                    store.removeRecords(user + "/reservations", r -> str(r, "tvId").equals(tvId) && str(r, "title").equals(title));
                } else {
                    record(user, "reservations", obj("kind", kind, "tvId", tvId, "title", title, "tvName", q.get("tvName", ""), "startTime", q.get("startTime", "")));
                }
                JsonObject answer = done(null);
                answer.addProperty("ordered", !had);
                return answer;
            });
        }
    }
}
