/*
 * Pairs a jump type with its content string; both are public and may be null.
 */
package org.evvovo.v4.bean;

import org.evvovo.v4.emum.MoreJumpType;

public class MoreJumpInfoEntity {
    public MoreJumpType type;
    public String content;

}
