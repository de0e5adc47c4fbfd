/*
 * Empty marker event for LiveEventBus; its type alone is the signal, with no data.
 */
package org.evvovo.v5.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class RefreshChannelLimit implements LiveEvent{
}
