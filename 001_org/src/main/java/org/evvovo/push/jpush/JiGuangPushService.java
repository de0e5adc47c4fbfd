/*
 * Subclasses the JPush SDK's JCommonService without adding or overriding anything.
 */
package org.evvovo.push.jpush;

import cn.jpush.android.service.JCommonService;

public class JiGuangPushService extends JCommonService {
}
