/*
 * Serializable pair of a message and a list of NoLoginListItemDetailBean entries, both public
 * fields.
 */
package org.evvovo.v3.model;

import java.io.Serializable;
import java.util.List;

public class NoLoginListItemBean implements Serializable{


    public String msg;
    public List<NoLoginListItemDetailBean> messages;

    @Override
    public String toString() {
        // Throws NullPointerException when messages is null.
        return "NoLoginListItemBean{" +
                "msg='" + msg + '\'' +
                ", messages=" + messages.toString() +
                '}';
    }
}
