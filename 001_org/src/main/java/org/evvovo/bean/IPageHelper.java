/*
 * Exposes a response's payload as a list, or null otherwise.
 */
package org.evvovo.bean;

import java.util.List;

public interface IPageHelper {
    List<?> getList();
}
