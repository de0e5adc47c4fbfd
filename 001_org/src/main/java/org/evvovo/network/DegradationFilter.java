/*
 * Lets a caller decide, per hostname, whether HttpDNS resolution should degrade.
 */
package org.evvovo.network;

public interface DegradationFilter {
    boolean shouldDegradeHttpDNS(String hostname);
}
