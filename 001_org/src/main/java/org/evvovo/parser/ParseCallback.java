package org.evvovo.parser;

import java.util.List;

/**
 * Result of resolving a source URL to playable stream URLs.
 */
public interface ParseCallback {

    /** the playable URLs, best first */
    void onSuccess(String... urls);

    /** urls: the URLs that could not be resolved; reason: why, or "" */
    void onFailure(List<String> urls, String reason);
}
