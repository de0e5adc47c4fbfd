/*
 * Holds a row's CheckedTextView and its resultTag view together for reuse.
 */
package org.melvetor.danmaku.adapter;

import android.view.View;
import android.widget.CheckedTextView;

public class QuestionHolder {
    CheckedTextView checkedTextView;
    View resultTag;
}
