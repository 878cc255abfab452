// Stand-in for com.allen.library.SuperTextView (lygttpod SuperTextView 2.x), which is not served here.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.modbusassistant.R;

/**
 * A row with a left text, three stacked centre texts (top, centre, bottom) and a right text.
 * Texts come from the XML attributes sLeftTextString, sCenterTopTextString, sCenterTextString,
 * sCenterBottomTextString, sRightTextString or from the setters; empty texts take no room.
 */
public class SuperTextView extends RelativeLayout {

    private final TextView leftView;
    private final TextView centerTopView;
    private final TextView centerView;
    private final TextView centerBottomView;
    private final TextView rightView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int margin = (int) (16 * getResources().getDisplayMetrics().density);

        leftView = new TextView(context);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        leftParams.leftMargin = margin;
        addView(leftView, leftParams);

        rightView = new TextView(context);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.rightMargin = margin;
        addView(rightView, rightParams);

        LinearLayout centerColumn = new LinearLayout(context);
        centerColumn.setOrientation(LinearLayout.VERTICAL);
        centerColumn.setGravity(Gravity.CENTER_HORIZONTAL);
        centerTopView = new TextView(context);
        centerView = new TextView(context);
        centerBottomView = new TextView(context);
        centerColumn.addView(centerTopView);
        centerColumn.addView(centerView);
        centerColumn.addView(centerBottomView);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        centerParams.topMargin = margin / 2;
        centerParams.bottomMargin = margin / 2;
        addView(centerColumn, centerParams);

        // Only these five text attributes are read in this stub. The library's SuperTextView also
        // takes many other attributes, such as icons, the left top and bottom texts, switches and
        // check boxes; layouts that set them get none of their effect here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView, defStyleAttr, 0);
        setText(leftView, a.getString(R.styleable.SuperTextView_sLeftTextString));
        setText(centerTopView, a.getString(R.styleable.SuperTextView_sCenterTopTextString));
        setText(centerView, a.getString(R.styleable.SuperTextView_sCenterTextString));
        setText(centerBottomView, a.getString(R.styleable.SuperTextView_sCenterBottomTextString));
        setText(rightView, a.getString(R.styleable.SuperTextView_sRightTextString));
        a.recycle();
    }

    private static void setText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    private static String getText(TextView view) {
        return view.getText().toString().trim();
    }

    public SuperTextView setLeftString(CharSequence text) {
        setText(leftView, text);
        return this;
    }

    public SuperTextView setCenterTopString(CharSequence text) {
        setText(centerTopView, text);
        return this;
    }

    public SuperTextView setCenterString(CharSequence text) {
        setText(centerView, text);
        return this;
    }

    public SuperTextView setCenterBottomString(CharSequence text) {
        setText(centerBottomView, text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        setText(rightView, text);
        return this;
    }

    public String getCenterTopString() {
        return getText(centerTopView);
    }

    public String getCenterString() {
        return getText(centerView);
    }

    public String getCenterBottomString() {
        return getText(centerBottomView);
    }

    public String getRightString() {
        return getText(rightView);
    }

    /** A click on the row calls the listener with this view. */
    public SuperTextView setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener(SuperTextView.this);
            }
        });
        return this;
    }

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }
}
