/*
 * Draws a row of equal boxes, one per allowed digit, in place of the EditText's normal text, since
 * onDraw never calls super. Typed digits show as dots, and the box for the next digit is
 * highlighted. maxLength sets the box count and also caps input through a length filter.
 * onTextChanged reports each edit to the listener, and onSelectionChanged keeps the cursor at the
 * end so digits are only added or removed there.
 */
package com.solritec.common.client.verpasscode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * 分格密码输入框：按位数画出等宽的格子，已输入的位显示为圆点，下一位的格子高亮；
 * 每次输入回调 textChanged，填满时回调 textCompleted。位数取 android:maxLength，默认 4。
 */
public class SeparatedEditText extends AppCompatEditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int BORDER_COLOR = 0xFFCCCCCC;
    private static final int FOCUS_COLOR = 0xFFFE4F51;
    private static final int DOT_COLOR = 0xFF333333;

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBox = new RectF();
    private float density;
    private int maxLength;
    private TextChangedListener textChangedListener;

    public SeparatedEditText(Context context) {
        this(context, null);
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SeparatedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        density = getResources().getDisplayMetrics().density;
        // When the attribute is absent the default of 4 is used; a value of 0 would draw no boxes.
        maxLength = attrs == null ? 4 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 4);
        // Replaces any filters set from XML, so this length filter is the only one.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
        setLongClickable(false);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(density);
        mDotPaint.setColor(DOT_COLOR);
    }

    public void setTextChangedListener(TextChangedListener listener) {
        this.textChangedListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 父类构造时也会走到这里，此时 listener 还没有
        if (textChangedListener != null) {
            // Example: with maxLength 4, typing the fourth digit calls textCompleted, and deleting
            // back to three calls textChanged.
            if (text.length() == maxLength) {
                textChangedListener.textCompleted(text);
            } else {
                textChangedListener.textChanged(text);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标固定在末尾，只能逐位输入和删除（maxLength 为 0 时还在父类构造中，不处理）
        int length = getText() == null ? 0 : getText().length();
        if (maxLength > 0 && (selStart != length || selEnd != length)) {
            setSelection(length);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * density;
        // Example: width 300 px, no padding, density 2, maxLength 4 gives gap 16 and box width
        // (300 - 3 * 16) / 4 = 63 px.
        float boxWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (maxLength - 1)) / maxLength;
        float top = getPaddingTop() + density;
        float bottom = getHeight() - getPaddingBottom() - density;
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < maxLength; i++) {
            float left = getPaddingLeft() + i * (boxWidth + gap);
            // Each box is inset by one density unit on the sides, as the top and bottom are, so
            // the stroke of that width stays inside its slot.
            mBox.set(left + density, top, left + boxWidth - density, bottom);
            // The box at index length is the next one to fill; once all are filled, no box is
            // highlighted.
            mBoxPaint.setColor(i == length ? FOCUS_COLOR : BORDER_COLOR);
            canvas.drawRoundRect(mBox, 4 * density, 4 * density, mBoxPaint);
            if (i < length) {
                canvas.drawCircle(mBox.centerX(), mBox.centerY(), 5 * density, mDotPaint);
            }
        }
    }

    public interface TextChangedListener {
        void textChanged(@Nullable CharSequence changeText);

        void textCompleted(@Nullable CharSequence text);
    }
}
