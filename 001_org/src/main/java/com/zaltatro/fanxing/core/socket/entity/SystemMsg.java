/*
 * Turns a system socket message's JSON into a SystemMsg whose content is display text chosen by
 * command code. parse reads the "content" object and its actionId. It moves any command below 99
 * up to 99, formats text for the known codes, and records the command. A parse failure leaves a
 * partly filled entity, except that an original command of 99 still returns the raw JSON.
 */
package com.zaltatro.fanxing.core.socket.entity;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemMsg extends SocketEntity {
	public int actionId;

	/**
	 * This field hides SocketEntity.cmd, so code that reads cmd through a SocketEntity reference
	 * sees the inherited field, not the value parse sets.
	 */
	public int cmd;

	public String content;

	public static SystemMsg parse(int command, String json) {
		SystemMsg tmpEntity = new SystemMsg();
		String tmpTip = null;
		try {
			JSONObject tmpObj = NBSJSONObjectInstrumentation
					.init(json);
			// getJSONObject throws when "content" is missing or is not an object, which skips the
			// rest and goes to the catch.
			JSONObject tmpObj1 = tmpObj.getJSONObject("content");
			tmpEntity.actionId = tmpObj1.optInt("actionId");

			// Low commands fold into 99: a command of 5 stores the raw JSON as content and records
			// cmd 99.
			if (command < 99)
				command = 99;
			switch (command) {
			case 99:
				tmpEntity.content = json;
				break;
			// Code 613 sets no content, so content stays null. Codes not listed, such as 700, also
			// leave content null but still record their cmd.
			case 613:
				if (tmpEntity.actionId == 23) {
				}
				break;
			case 702:
				tmpTip = tmpObj1.optString("tips");
				tmpEntity.content = tmpTip;
				break;
			case 608:
				String tmpNick = tmpObj1.optString("nickname");
				// A type of 0, 1 or 2 replaces the generic text with a variant. Any other type
				// keeps the generic text.
				int tmpLevel = tmpObj1.optInt("type");
				tmpEntity.content = String.format("恭喜 %s 成为皇冠粉丝",
						new Object[] { tmpNick });
				if (tmpLevel == 0)
					tmpEntity.content = String.format("恭喜 %s 成为本场皇冠粉丝",
							new Object[] { tmpNick });
				else if (tmpLevel == 1)
					tmpEntity.content = String.format(
							"恭喜 %s 成为过去30天皇冠粉丝",
							new Object[] { tmpNick });
				else if (tmpLevel == 2)
					tmpEntity.content = String.format("恭喜 %s 成为超级皇冠粉丝",
							new Object[] { tmpNick });
				break;
			case 611:
				String tmpName = tmpObj1.optString("nickname");
				tmpTip = tmpObj1.optString("giftname");
				int tmpCount = tmpObj1.optInt("giftnum");
				// The gift name fills both the first and the last %s.
				tmpEntity.content = String.format(
						"恭喜  %s 从送出的幸运礼物【%s】里总共获得%d个【%s】", new Object[] {
								tmpName, tmpTip, Integer.valueOf(tmpCount),
								tmpTip });
				break;
			case 801:
				String tmpFrom = tmpObj1.optString("fromnickname");
				tmpName = tmpObj1.optString("nickname");
				tmpEntity.content = String
						.format("%s 被 %s 踢出房间1小时", new Object[] { tmpName,
								tmpFrom });
				break;
			case 802:
				tmpName = tmpObj1.optString("nickname");
				tmpFrom = tmpObj1.optString("fromnickname");
				tmpEntity.content = String
						.format("%s 被 %s 禁言5分钟", new Object[] { tmpName,
								tmpFrom });
				break;
			}
			// cmd is set only when parsing got this far without an exception.
			tmpEntity.cmd = command;
		} catch (JSONException e) {
			e.getMessage();
			// Clamping happens after the JSON is read, so only a command that was 99 on entry
			// takes this branch. A command of 50 with bad JSON returns cmd 0 and null content.
			if (command == 99) {
				tmpEntity.cmd = command;
				tmpEntity.content = json;
				return tmpEntity;
			}
		}
		return tmpEntity;
	}
}
