/*
 * An empty class with no members or supertype.
 */
package org.evvovo.push.jpush;

public class JiGuangHWPushService {
}
