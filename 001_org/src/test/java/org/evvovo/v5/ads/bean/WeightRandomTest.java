/*
 * Checks a weighted draw between named items. Items with zero or negative weight never come up. A
 * list with no positive weight, or no items at all, gives null. Over many draws, each item's share
 * follows its weight over the total.
 */
package org.evvovo.v5.ads.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Ad network choice by weight (AdLoadManager/AdSplashLoadManager pick a network through WeightRandom). */
public class WeightRandomTest {

    private static WeightRandom.ItemWithWeight<String> item(String name, double weight) {
        return new WeightRandom.ItemWithWeight<>(name, weight);
    }

    @Test
    public void itemsWithoutPositiveWeightAreNeverChosen() {
        WeightRandom<String> random = new WeightRandom<>(Arrays.asList(
                item("gdt", 0.0), item("tt", -2.0), item("ks", 5.0)));
        // Five hundred draws give any real chance for the zero or negative items to show up, yet
        // every draw must be ks.
        for (int i = 0; i < 500; i++) {
            assertEquals("ks", random.choose());
        }
    }

    @Test
    public void noPositiveWeightChoosesNothing() {
        assertNull(new WeightRandom<>(Arrays.asList(item("gdt", 0.0), item("tt", -1.0))).choose());
        assertNull(new WeightRandom<String>(Collections.emptyList()).choose());
    }

    @Test
    public void choicesFollowTheWeights() {
        WeightRandom<String> random = new WeightRandom<>(Arrays.asList(item("gdt", 1.0), item("tt", 3.0)));
        int draws = 20000;
        int tt = 0;
        for (int i = 0; i < draws; i++) {
            if ("tt".equals(random.choose())) {
                tt++;
            }
        }
        // tt's weight 3 over a total of 1 + 3 gives an expected share of 0.75. The 0.03 margin
        // allows for the spread of 20000 random draws.
        assertEquals(0.75, tt / (double) draws, 0.03);
    }
}
