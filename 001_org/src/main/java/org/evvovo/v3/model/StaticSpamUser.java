/*
 * Plain holder for a spam-user record; the constructor sets only comment.
 */
package org.evvovo.v3.model;

public class StaticSpamUser {
    public long cyId;
    public int counts;
    public String comment;
    public StaticSpamUser(String comment) {
        this.comment = comment;
    }
}
