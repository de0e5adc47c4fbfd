package org.evvovo.v4.emum;

/**
 * Tells how a "more" jump is resolved: by tagType and tagId, or by a scheme.
 */
public enum MoreJumpType {
    tagId, // tagType\tagId
    scheme;// scheme
}
