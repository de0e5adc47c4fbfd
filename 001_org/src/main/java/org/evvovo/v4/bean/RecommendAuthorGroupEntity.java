/*
 * A group of author entries, added on top of the BaseGroupEntity fields.
 */
package org.evvovo.v4.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendAuthorGroupEntity extends BaseGroupEntity implements Serializable {
    public List<AuthorInfoEntity> contents;
}
