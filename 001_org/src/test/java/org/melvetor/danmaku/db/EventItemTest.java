/*
 * Checks how EventItem reads a quiz event whose "options" field is a JSON array held in a string.
 * Object entries become options with a title, odds and a vote percentage, other entries are
 * skipped, and options text that is not JSON leaves the options null.
 */
package org.melvetor.danmaku.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A quiz event from the server: its options come as a JSON array inside a string. */
@RunWith(RobolectricTestRunner.class)
public class EventItemTest {

    @Test
    public void optionsAreParsedWithTheirShareOfVotes() throws Exception {
        // Votes of 150 and 50 out of 200 should come out as 75 and 25 percent, and the "bad"
        // string between them is no object.
        JSONObject json = new JSONObject()
                .put("id", 7).put("num1", "200")
                .put("options", "[{\"id\":1,\"title\":\"主队\",\"odds\":\"1.5\",\"num1\":150},"
                        + "\"bad\",{\"id\":2,\"title\":\"客队\",\"odds\":\"2.6\",\"num1\":50}]");
        EventItem item = new EventItem(json);
        assertEquals(7, item.getId());
        // the entry that is no object is skipped
        assertEquals(2, item.getOptions().size());
        assertEquals("主队", item.getOptions().get(0).getTitle());
        assertEquals(75, item.getOptions().get(0).getPercent());
        assertEquals("2.6", item.getOptions().get(1).getOdds());
        assertEquals(25, item.getOptions().get(1).getPercent());
    }

    @Test
    public void malformedOptionsLeaveNoList() throws Exception {
        // The options text here is no JSON array at all, so the getter must give null, not an
        // empty list.
        EventItem item = new EventItem(new JSONObject().put("id", 8).put("options", "not json"));
        assertNull(item.getOptions());
    }
}
