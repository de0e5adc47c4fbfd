package com.zaltatro.fanxing.core.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * An input line with a clean (clear) icon at its end: the icon shows while there is text and
 * empties the field when tapped. getText() gives the text as a String.
 */
public class FXInputEditText extends FrameLayout {

	private final EditText editText;
	private final ImageView cleanIcon;
	private FocusChangeListener inputListener;

	public FXInputEditText(Context context) {
		this(context, null);
	}

	public FXInputEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		editText = attrs == null ? new EditText(context) : new EditText(context, attrs);
		editText.setId(View.NO_ID);
		editText.setSingleLine(true);
		addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		cleanIcon = new ImageView(context);
		cleanIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		cleanIcon.setVisibility(View.GONE);
		int size = (int) (32 * context.getResources().getDisplayMetrics().density);
		addView(cleanIcon, new LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
		cleanIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				editText.setText("");
			}
		});
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				cleanIcon.setVisibility(s.length() > 0 && editText.isEnabled() ? View.VISIBLE : View.GONE);
			}
		});
		editText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (inputListener != null) {
					inputListener.onInputFocusChanged(hasFocus);
				}
			}
		});
	}

	public String getText() {
		return editText.getText().toString();
	}

	public void setText(CharSequence text) {
		editText.setText(text);
		if (text != null) {
			editText.setSelection(editText.getText().length());
		}
	}

	public EditText getEditText() {
		return editText;
	}

	public View getCleanIcon() {
		return cleanIcon;
	}

	public void setInputListener(FocusChangeListener listener) {
		inputListener = listener;
	}

	public void addTextChangedListener(TextWatcher watcher) {
		editText.addTextChangedListener(watcher);
	}

	@Override
	public void clearFocus() {
		editText.clearFocus();
		super.clearFocus();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		editText.setEnabled(enabled);
		cleanIcon.setVisibility(enabled && editText.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
