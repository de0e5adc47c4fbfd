/*
 * Base type for danger-user statistics records: each record carries a type and renders itself as a
 * JSON string.
 */
package org.evvovo.v3.model;

public abstract class StatisticsDangerUserBase {
    public String type;

    public abstract String toJsonString();
}
