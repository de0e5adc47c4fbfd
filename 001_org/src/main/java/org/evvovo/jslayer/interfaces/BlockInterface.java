/*
 * Declares three callbacks that return strings, two taking an int.
 */
package org.evvovo.jslayer.interfaces;

public interface BlockInterface {

    String getUserProfile();

    String getBlockConfs(int currentTime);

    String getBlockBackConfs(int type);
}
