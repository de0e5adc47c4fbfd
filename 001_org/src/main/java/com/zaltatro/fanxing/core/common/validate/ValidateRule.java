package com.zaltatro.fanxing.core.common.validate;

import java.util.Arrays;
import java.util.List;

/**
 * One check of a form: the StringValidate method to call, its arguments, the result that counts as
 * a failure of the rule, and the tip to show when it fails.
 */
public class ValidateRule
{
    /**
     * The StringValidate result that marks the rule as failed. The varargs constructor sets true.
     */
    public final boolean expected;
    public final String methodName;
    public final Object tipResId;
    public final List<Object> args;

    public ValidateRule(String methodName, Object tipResId, Object... args)
    {
        this(true, methodName, tipResId, args);
    }

    public ValidateRule(boolean expected, String methodName, Object tipResId, Object[] args)
    {
        this.expected = expected;
        this.methodName = methodName;
        this.tipResId = tipResId;
        // Arrays.asList wraps the array: the list has a fixed size, and changes to the array show
        // through.
        this.args = Arrays.asList(args);
    }
}
