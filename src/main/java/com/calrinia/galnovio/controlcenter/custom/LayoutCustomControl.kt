/*
 * A horizontal row view, built entirely in code, showing a square icon, a one-line label and a
 * check image. setApp fills the icon and label from an ItemIcon. setChecked compares the item's
 * pkg with the "recorder_app" string stored in preferences and sets the check image's selected
 * state.
 */
package com.calrinia.galnovio.controlcenter.custom

import androidx.core.content.res.ResourcesCompat

import app.tasks.CoroutineScopes

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.calrinia.galnovio.R
import com.calrinia.galnovio.model.ItemIcon
import com.calrinia.galnovio.util.PrefsUtils

class LayoutCustomControl(val mContext: Context?, attrs: AttributeSet?):
    LinearLayout(mContext,attrs,0){
    val iconView:ImageView
    val labelView:TextView
    val checkView:ImageView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 4% of the screen width, used for the label's end padding and the check mark size
        val padding = CoroutineScopes.screenWidth(context)*4/100
        val listWidth = resources.getDimensionPixelSize(R.dimen.size_icon)
        iconView = ImageView(context)
        // The icon is square, with the size_icon dimension on each side.
        addView(iconView,listWidth,listWidth)
        val margin =resources.getDimensionPixelSize(R.dimen.bonus_size_7)
        val lpIcon = iconView.layoutParams as LayoutParams
        lpIcon.setMargins(margin,margin,margin,margin)
        labelView = TextView(context)
        PrefsUtils.setTextColorRes(labelView,R.color.color_label)
        labelView.setPadding(0,0,padding,0)
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen.text_size_13).toFloat())
        labelView.typeface = ResourcesCompat.getFont(context,R.font.sf_pro_display_semibold)
        labelView.maxLines = 1
        labelView.ellipsize = TextUtils.TruncateAt.END
        // Zero width with weight 1 gives the label all the space left between the icon and the
        // check, so long text is cut with an ellipsis instead of pushing the check out of the row.
        addView(labelView,LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1f))
        checkView = ImageView(context)
        checkView.setImageResource(R.drawable.bg_check)
        addView(checkView,padding, padding)
        val lpCheck = checkView.layoutParams as LayoutParams
        lpCheck.setMargins(margin,margin,margin,margin)
    }

    fun setApp(itemIcon: ItemIcon) {
        // A remote icon is loaded through Glide only when a context exists and the item has an
        // icon; otherwise the item's image resource is shown directly.
        if (mContext != null && itemIcon.icon != null)
            Glide.with(mContext).load(itemIcon.icon).placeholder(R.drawable.ic_default).into(iconView)
        else iconView.setImageResource(itemIcon.image)
        labelView.text = itemIcon.label
    }

    fun setChecked(itemIcon: ItemIcon) {
       val pkgName = PrefsUtils.getPrefs(context).getString("recorder_app","")
        // Each call only sets or clears this row, so the check follows whichever pkg matches the
        // stored name.
        checkView.isSelected = pkgName==itemIcon.pkg
    }
}
