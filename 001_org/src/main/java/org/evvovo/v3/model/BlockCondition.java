/*
 * Shared view of area, minimum points and minimum experience, all as strings, for the block rule
 * types.
 */
package org.evvovo.v3.model;

public interface BlockCondition {
    String getArea();

    String getMinPoints();

    String getMinExp();
}
