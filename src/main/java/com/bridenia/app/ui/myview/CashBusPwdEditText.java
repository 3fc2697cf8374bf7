/*
 * Configures an AppCompatEditText in its constructor as a centred, widely spaced number field
 * capped by a LengthFilter. It forwards the whole text to an optional listener after every edit.
 * The cap comes from the XML android:maxLength attribute and falls back to 6 when the attribute is
 * absent or the view is built in code. Callers can compare the text with getTextLength to tell
 * when the code is complete.
 */
package com.bridenia.app.ui.myview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Digit field for a verification code of a fixed length (android:maxLength, else 6). Every change
 * is reported to OnTextChangeListener.
 */
public class CashBusPwdEditText extends AppCompatEditText {
    /**
     * Namespace used to read the standard maxLength attribute from the raw AttributeSet.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final int textLength;
    private OnTextChangeListener listener;

    public interface OnTextChangeListener {
        void onTextChange(String password);
    }

    public CashBusPwdEditText(Context context) {
        this(context, null);
    }

    public CashBusPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        textLength = attrs == null ? 6 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6);
        // setFilters replaces any filters applied from XML, so this LengthFilter is the only one,
        // and longer pastes are cut to textLength characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(textLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setGravity(Gravity.CENTER);
        setLetterSpacing(0.5f);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    // Also fires for clearText and any setText, with the whole current text; for
                    // example, it passes "" after clearing.
                    listener.onTextChange(s.toString());
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    /** Full length of the code. */
    public int getTextLength() {
        return textLength;
    }

    public void clearText() {
        setText("");
    }
}
