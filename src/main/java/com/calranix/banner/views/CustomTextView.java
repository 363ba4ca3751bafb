/*
 * Text view that sets its typeface in the two-argument constructor, the one used when it is
 * inflated from a layout. The typeface comes from the shared TypefaceHolder instance, looked up by
 * a fixed resource id with the view's context.
 */
package com.calranix.banner.views;

import app.fonts.TypefaceHolder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TypefaceHolder.instance.get(2131296269, context));
    }
}
