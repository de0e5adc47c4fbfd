package org.melvetor.danmaku.db;

import java.util.Date;

/**
 * A programme list as fetched for one list type (1 hot, 2 trailers) and programme type, with the
 * time it was fetched; the programme tab reuses it while it is young.
 */
public class ProgramFromType {
    private final String content;
    private final Date fetch_time;

    /**
     * id, type and ptype are not kept. The Date is held by reference, so changing it later changes
     * the fetch time this list reports.
     */
    public ProgramFromType(long id, int type, int ptype, String content, Date fetch_time) {
        this.content = content;
        this.fetch_time = fetch_time;
    }

    public String getContent() {
        return content;
    }

    public Date getFetch_time() {
        return fetch_time;
    }
}
