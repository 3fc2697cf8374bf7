// Stand-in for the TextFieldBoxes library (studio.carbonylgroup.textfieldboxes), which no
// registry serves here. Own code written from this app's calls only.
package studio.carbonylgroup.textfieldboxes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A box around one EditText (the XML child), with a label above it (the box's android:hint) and an
 * error line below it. setError marks the box red; typing in the field clears the mark.
 */
public class TextFieldBoxes extends FrameLayout {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final int NORMAL = 0xFF9E9E9E;
    private static final int ERROR = 0xFFD32F2F;
    private final TextView label;
    private final TextView errorText;
    private final FrameLayout box;
    private final GradientDrawable boxBackground = new GradientDrawable();
    private EditText editText;

    public TextFieldBoxes(Context context) {
        this(context, null);
    }

    public TextFieldBoxes(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextFieldBoxes(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        label = new TextView(context);
        label.setTextColor(Color.DKGRAY);
        box = new FrameLayout(context);
        boxBackground.setCornerRadius(8f);
        boxBackground.setColor(Color.WHITE);
        box.setBackground(boxBackground);
        errorText = new TextView(context);
        errorText.setTextColor(ERROR);
        errorText.setVisibility(GONE);
        column.addView(label, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(box, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(errorText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(column, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        CharSequence hint = null;
        if (attrs != null) {
            int res = attrs.getAttributeResourceValue(ANDROID, "hint", 0);
            hint = res != 0 ? context.getText(res) : attrs.getAttributeValue(ANDROID, "hint");
        }
        label.setText(hint);
        label.setVisibility(TextUtils.isEmpty(hint) ? GONE : VISIBLE);
        showError(false);
    }

    /** XML children go into the box. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        box.addView(child, params);
        if (child instanceof EditText && editText == null) {
            editText = (EditText) child;
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    setError(null, false);
                }
            });
        }
    }

    /** Shows errorText (null clears the error; "" marks the box without text). */
    public void setError(String errorText, boolean giveFocus) {
        this.errorText.setText(errorText);
        this.errorText.setVisibility(TextUtils.isEmpty(errorText) ? GONE : VISIBLE);
        showError(errorText != null);
        if (giveFocus && editText != null) {
            editText.requestFocus();
        }
    }

    private void showError(boolean error) {
        boxBackground.setStroke(error ? 4 : 2, error ? ERROR : NORMAL);
        label.setTextColor(error ? ERROR : Color.DKGRAY);
    }
}
