/*
 * Lets a caller exempt chosen host names from HTTP-based lookup.
 */
package org.evvovo.v3.network;

public interface DegradationFilter {

    boolean shouldDegradeHttpDNS(String hostName);
}
