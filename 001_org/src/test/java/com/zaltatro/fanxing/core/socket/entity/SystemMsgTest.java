/*
 * Checks SystemMsg.parse. Known commands turn their JSON content into display text. Commands below
 * 99 are stored as 99, with the raw text and any actionId. Unparsable text keeps its raw form only
 * under 99, and a 608 message without content comes back with command 0 and no text.
 */
package com.zaltatro.fanxing.core.socket.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemMsgTest {

	@Test
	public void systemMessagesBecomeDisplayText() {
		SystemMsg crown = SystemMsg.parse(608, "{\"content\":{\"nickname\":\"bob\",\"type\":1}}");
		assertEquals(608, crown.cmd);
		assertEquals("恭喜 bob 成为过去30天皇冠粉丝", crown.content);

		SystemMsg muted = SystemMsg.parse(802, "{\"content\":{\"nickname\":\"a\",\"fromnickname\":\"b\"}}");
		assertEquals("a 被 b 禁言5分钟", muted.content);

		// commands below 99 are shown as the raw message
		String raw = "{\"content\":{\"actionId\":3}}";
		SystemMsg low = SystemMsg.parse(5, raw);
		assertEquals(99, low.cmd);
		assertEquals(raw, low.content);
		assertEquals(3, low.actionId);
	}

	@Test
	public void brokenMessageKeepsRawTextOnlyForCommand99() {
		SystemMsg kept = SystemMsg.parse(99, "not json");
		assertEquals(99, kept.cmd);
		assertEquals("not json", kept.content);

		SystemMsg dropped = SystemMsg.parse(608, "{}");
		// Command 0 and null content mark a message that gave no text.
		assertEquals(0, dropped.cmd);
		assertNull(dropped.content);
	}
}
