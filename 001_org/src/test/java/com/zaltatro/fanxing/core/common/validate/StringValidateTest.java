/*
 * Checks StringValidate.validate against rules built the way the registration form builds them:
 * true means the rule found a problem with its input, false means the input passed, and a null
 * rule gives false.
 */
package com.zaltatro.fanxing.core.common.validate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringValidateTest {
    @Test
    public void rulesFailOnTheirExpectedResult() {
        // as the registration form builds them: a blank name fails "isEmpty", a short one "validateLength"
        assertTrue(StringValidate.validate(new ValidateRule("isEmpty", 1, "  ")));
        assertFalse(StringValidate.validate(new ValidateRule("isEmpty", 1, "bob")));
        // abc has three characters, below the minimum of 4, so the length rule reports it; abcd,
        // at exactly 4, passes.
        assertTrue(StringValidate.validate(new ValidateRule(false, "validateLength", 2, new Object[]{"abc", 4, 20})));
        assertFalse(StringValidate.validate(new ValidateRule(false, "validateLength", 2, new Object[]{"abcd", 4, 20})));
        assertTrue(StringValidate.validate(new ValidateRule(false, "lettersAndNumbers", 3, new Object[]{"ab-1"})));
        assertFalse(StringValidate.validate((ValidateRule) null));
    }
}
