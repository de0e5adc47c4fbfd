/*
 * Static string checks that each return a boolean. The rule-based entry point finds one of these
 * checks by name through reflection, calls it with the rule's arguments and compares the outcome
 * with the rule's expected value, so checks can be set up as data.
 */
package com.zaltatro.fanxing.core.common.validate;

import android.text.TextUtils;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class StringValidate implements Serializable
{
    /**
     * Text made only of whitespace counts as empty, because it is trimmed before the empty check.
     */
    public static boolean isEmpty(String text)
    {
        return (text == null) || (TextUtils.isEmpty(text.trim()));
    }

    public static boolean validate(ValidateRule rule)
    {
        if (rule == null)
        {
            return false;
        }
        // A null rule fails. Otherwise the rule passes when the check's outcome equals expected,
        // so a rule can require a check to fail.
        return validate(rule.methodName, rule.args.toArray()) == rule.expected;
    }

    // Looks up a static validator of this class by name and invokes it with the given arguments
    public static boolean validate(String methodName, Object... args)
    {
        Boolean result = Boolean.valueOf(false);
        try
        {
            // Parameter types come from the runtime classes of the arguments, so the lookup only
            // matches methods declared with exactly those boxed types; that is why validateLength
            // takes Integer, not int. If the lookup or the call fails, the error is printed and
            // false is returned.
            Class[] paramsType = new Class[args.length];
            for (int i = 0; i < paramsType.length; i++)
            {
                paramsType[i] = args[i].getClass();
            }
            Method method = StringValidate.class.getMethod(methodName, paramsType);
            result = (Boolean)method.invoke(StringValidate.class, args);
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        return result.booleanValue();
    }

    public static boolean chineseAndLetterAndNumber(String text)
    {
        // Accepts CJK ideographs in the range shown, ASCII letters and digits, underscore and
        // hyphen; the + rejects empty text.
        return Pattern.matches("^[\\u4e00-\\u9fa5_\\-A-Za-z0-9]+$", text);
    }

    public static boolean isChinese(String text) {
        return Pattern.matches("^[\\u4e00-\\u9fa5]+$", text);
    }

    public static boolean validateLength(String text, Integer minLength, Integer maxLength)
    {
        try
        {
            // Encoding as GB2312 and reading the bytes back one char per byte makes the length
            // count bytes. Each GB2312 Chinese character therefore counts as two, so two Chinese
            // characters plus "ab" measure 6. Null text throws inside the try, stays null and
            // yields false.
            text = new String(text.getBytes("gb2312"), "iso-8859-1");
        }
        catch (Exception e)
        {
        }
        return (text != null) && (text.length() >= minLength.intValue()) && (text.length() <= maxLength.intValue());
    }

    public static boolean firstCharIsNumber(String text)
    {
        if ((text != null) && (text.length() > 0))
        {
            char first = text.charAt(0);
            if ((first >= '0') && (first <= '9'))
            {
                return true;
            }
        }
        return false;
    }

    public static boolean lettersAndNumbers(String text)
    {
        if (text == null)
        {
            return false;
        }
        // Only ASCII digits and letters pass; an empty string passes because the loop never runs.
        for (char ch : text.toCharArray())
        {
            if (((ch < '0') || (ch > '9')) &&
                    ((ch < 'a') || (ch > 'z')) &&
                    ((ch < 'A') || (ch > 'Z')))
            {
                return false;
            }
        }
        return true;
    }
}
