/*
 * Routes clicks from several views by kind. Kind 0 builds and shows the color picker dialog: a
 * vertical container with a ColorWheelView, a lightness slider and an alpha slider, plus apply and
 * cancel buttons. ColorPickerHolder collects the wheel and both sliders so that ColorApplyListener
 * can reach them when apply is pressed. Kind 1 hands the click to MainActivity. Any other kind
 * logs the chosen language and passes the item to the holder's onItemClick. Dialog parameters are
 * all set before create(), and the buttons are styled only after show().
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrinia.galnovio.screen.activity.MainActivity;
import com.calrinia.galnovio.util.PrefsUtils;
import com.lanrivio.base.startpage.language.LanguageItem;

import app.action.ActionHandler;
import app.colorpicker.ColorApplyListener;
import app.colorpicker.ColorPickerHolder;
import app.colorwheel.ColorWheelStyleable;
import app.colorwheel.ColorWheelView;
import app.common.WheelCallback;
import kotlin.jvm.internal.Ref;
import app.language.LanguageViewHolder;
import app.paint.PaintBuilder;
import app.receiver.AlertParams;
import app.receiver.AppDialog;
import app.receiver.AppDialogController;
import app.receiver.DialogBuilder;
import app.receiver.ViewClickListener;
import app.slider.AlphaSlider;
import app.slider.LightnessSlider;

import java.util.ArrayList;

/**
 * One click listener for several views; kind picks the branch, and each branch casts target and
 * data to fixed types. Kind 0 needs a ColorPreviewRow and a Context, kind 1 a Ref.ObjectRef
 * and a MainActivity, and any other kind a LanguageViewHolder and a LanguageItem. A mismatched
 * pair throws ClassCastException on click.
 */
public final class NativeBannerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public NativeBannerClickListener(int type, Object target, Object data) {
        this.kind = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int id = this.kind;
        Object context = this.data;
        Object target = this.target;
        switch (id) {
            case 0: {
                ColorPreviewRow row = (ColorPreviewRow)target;
                Context context2 = (Context)context;
                // The log uses the context passed as data, while every view below is built with
                // the row's own context.
                com.bumptech.glide.AppUtils.logAction(context2, "click", "btn_color", "drawer_color_scr");
                Context localContext = row.getContext();
                ColorPickerHolder holder = new ColorPickerHolder();
                // These five slots are never filled, so each scan loop below finds no filled slot
                // and index 0 is used.
                Integer[] arrInteger = {null, null, null, null, null};
                // getDimension returns float pixels; adding 0.5 before truncating rounds to the
                // nearest pixel, e.g. 24.6 becomes 25.
                int padding = (int)(localContext.getResources().getDimension(2131165361) + 0.5F);
                int intValue = (int)(0.5F + localContext.getResources().getDimension(2131165354));
                DialogBuilder dialogBuilder = new DialogBuilder(localContext, 0);
                int padding2 = padding;
                LinearLayout container = new LinearLayout(localContext);
                container.setOrientation(LinearLayout.VERTICAL);
                container.setGravity(Gravity.CENTER_HORIZONTAL);
                container.setPadding(padding2, intValue, padding2, 0);
                // Full width and zero height with weight 1 lets the wheel take whatever vertical
                // space the sliders leave.
                LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(-1, 0);
                wheelParams.weight = 1.0F;
                ColorWheelView colorWheelView = new ColorWheelView(localContext);
                // These defaults are overwritten: density comes from attribute 3 (default 10)
                // below and is later forced to 12, and colors is replaced by arrInteger.
                colorWheelView.density = 8;
                colorWheelView.lightness = 1.0F;
                colorWheelView.alphaValue = 1.0F;
                colorWheelView.colors = new Integer[]{null, null, null, null, null};
                colorWheelView.colorSelection = 0;
                PaintBuilder fillBuilder = PrefsUtils.newPaint();
                fillBuilder.color(0);
                colorWheelView.wheelFillPaint = (Paint) fillBuilder.paint;
                PaintBuilder strokeBuilder = PrefsUtils.newPaint();
                strokeBuilder.color(0);
                colorWheelView.selectorStrokePaint = (Paint) strokeBuilder.paint;
                colorWheelView.alphaPatternPaint = (Paint) PrefsUtils.newPaint().paint;
                colorWheelView.changeListeners = new ArrayList<>();
                colorWheelView.selectedListeners = new ArrayList<>();
                colorWheelView.wheelCallback = new WheelCallback(colorWheelView, 3);
                // With a null AttributeSet, the values come from the theme or the fallbacks given
                // to each getter. The indexes refer to ColorWheelStyleable.attrs. The array is
                // recycled only after the last read.
                TypedArray attrs = localContext.obtainStyledAttributes(null, ColorWheelStyleable.attrs);
                colorWheelView.density = attrs.getInt(3, 10);
                colorWheelView.initialColor = attrs.getInt(4, -1);
                colorWheelView.pickerTextColor = attrs.getInt(10, -1);
                int wheelType = attrs.getInt(12, 0);
                // Wheel type 1 selects renderer 2, and any other value, including 0, selects
                // renderer 1.
                ViewClickListener renderer = com.bumptech.glide.AppUtils.getWheelRenderer(wheelType != 0 && wheelType == 1 ? 2 : 1);
                colorWheelView.alphaSliderId = attrs.getResourceId(1, 0);
                colorWheelView.lightnessSliderId = attrs.getResourceId(6, 0);
                colorWheelView.setRenderer(renderer);
                colorWheelView.setDensity(colorWheelView.density);
                colorWheelView.selectColor(colorWheelView.initialColor, true);
                attrs.recycle();
                holder.picker = colorWheelView;
                container.addView(colorWheelView, wheelParams);
                ((AlertParams)dialogBuilder.params).customView = container;
                String title = row.getContext().getString(2131951769);
                ((AlertParams)dialogBuilder.params).title = title;
                // This runs after the attribute setup, so renderer 1 and density 12 win whatever
                // the attributes held.
                colorWheelView.setRenderer(com.bumptech.glide.AppUtils.getWheelRenderer(1));
                colorWheelView.setDensity(12);
                colorWheelView.selectedListeners.add(new ColorPickedListener());
                // Apply hands the holder and an ActionHandler bound to the row (kind 4) to
                // ColorApplyListener, which reads the picker through the holder.
                ActionHandler listener = new ActionHandler(row, 4);
                ColorApplyListener applyListener = new ColorApplyListener(holder, listener);
                AlertParams dialogParams = (AlertParams)dialogBuilder.params;
                String applyLabel = row.getContext().getString(2131952103);
                dialogParams.positiveText = applyLabel;
                dialogParams.positiveListener = applyListener;
                // Cancel uses DialogClickListener kind 0, which logs the cancel and dismisses the
                // dialog.
                DialogClickListener dismissListener = new DialogClickListener(row, 0);
                AlertParams cancelParams = (AlertParams)dialogBuilder.params;
                String negativeLabel = row.getContext().getString(2131951757);
                cancelParams.negativeText = negativeLabel;
                cancelParams.negativeListener = dismissListener;
                // The sliders are built with the context stored in the builder's params.
                Context dialogContext = ((AlertParams)dialogBuilder.params).context;
                Integer selectedIndex = 0;
                int index = 0;
                // Counts the leading non-null slots n and ends with n / 2, e.g. three filled slots
                // give 1. With all slots null, as here, the body never runs and the index stays 0.
                while (index < 5 && arrInteger[index] != null) {
                    index++;
                    selectedIndex = index / 2;
                }
                boolean bool = true;

                // The wheel now holds the same array that the slider loops below read, replacing
                // the one set earlier.
                colorWheelView.colors = arrInteger;
                colorWheelView.colorSelection = selectedIndex;
                Integer selectedColor = arrInteger[selectedIndex];
                // A null slot is passed on as -1.
                int colorValue = selectedColor == null ? -1 : selectedColor;
                colorWheelView.selectColor(colorValue, bool);
                colorWheelView.setShowBorder(bool);
                LinearLayout.LayoutParams lightnessParams = new LinearLayout.LayoutParams(-1, (int)(0.5F + dialogContext.getResources().getDimension(2131165360)));
                LightnessSlider lightnessSlider = new LightnessSlider(dialogContext);
                lightnessSlider.barPaint = (Paint) PrefsUtils.newPaint().paint;
                lightnessSlider.solidPaint = (Paint) PrefsUtils.newPaint().paint;
                PaintBuilder lightnessClearBuilder = PrefsUtils.newPaint();
                lightnessClearBuilder.color(-1);
                // The same CLEAR mode is used for the clear paints of both sliders.
                PorterDuff.Mode mode = PorterDuff.Mode.CLEAR;
                lightnessClearBuilder.xferMode(mode);
                lightnessSlider.clearPaint = (Paint) lightnessClearBuilder.paint;
                holder.lightnessSlider = lightnessSlider;
                lightnessSlider.setLayoutParams(lightnessParams);
                container.addView(holder.lightnessSlider);
                colorWheelView.setLightnessSlider(holder.lightnessSlider);

                LightnessSlider lightnessSlider2 = holder.lightnessSlider;
                Integer lightnessIndex = 0;

                // The same count as above: the update runs after i++, so lightnessIndex ends as n
                // / 2.
                for (int i = 0; i < 5 && arrInteger[i] != null; lightnessIndex = i / 2) {
                    i++;
                }

                lightnessSlider2.setColor(arrInteger[lightnessIndex.intValue()]);
                holder.lightnessSlider.setShowBorder(bool);

                LinearLayout.LayoutParams alphaParams = new LinearLayout.LayoutParams(-1, (int)(0.5F + dialogContext.getResources().getDimension(2131165360)));
                AlphaSlider alphaSlider = new AlphaSlider(dialogContext);
                alphaSlider.patternPaint = (Paint) PrefsUtils.newPaint().paint;
                alphaSlider.barPaint = (Paint) PrefsUtils.newPaint().paint;
                alphaSlider.solidPaint = (Paint) PrefsUtils.newPaint().paint;
                PaintBuilder alphaClearBuilder = PrefsUtils.newPaint();
                alphaClearBuilder.color(-1);
                alphaClearBuilder.xferMode(mode);
                alphaSlider.clearPaint = (Paint) alphaClearBuilder.paint;
                alphaSlider.strokePaint = (Paint) PrefsUtils.newPaint().paint;
                holder.alphaSlider = alphaSlider;
                alphaSlider.setLayoutParams(alphaParams);
                container.addView(holder.alphaSlider);
                colorWheelView.setAlphaSlider(holder.alphaSlider);
                AlphaSlider alphaSlider2 = holder.alphaSlider;
                Integer alphaIndex = 0;

                int i2 = 0;

                // The same scan again, this time for the alpha slider's starting color.
                while (i2 < 5 && arrInteger[i2] != null) {
                    i2++;
                    alphaIndex = i2 / 2;
                }

                alphaSlider2.setColor(arrInteger[alphaIndex.intValue()]);
                holder.alphaSlider.setShowBorder(bool);

                // Create and show dialog
                AppDialog resultDialog = dialogBuilder.create();
                resultDialog.show();

                // Set dialog background
                if (resultDialog.getWindow() != null) {
                    // getWindow() is checked for null before its background is set.
                    resultDialog.getWindow().setBackgroundDrawableResource(2131231037);
                }

                // Style buttons
                AppDialogController dialogController = resultDialog.controller;
                TextView positiveButton = dialogController.positiveButton;
                TextView negativeButton = dialogController.negativeButton;

                // The buttons are null-checked before styling. Unit 2 is
                // TypedValue.COMPLEX_UNIT_SP, so both get 16 sp text.
                if (positiveButton != null) {
                    PrefsUtils.applyTextColor(positiveButton, 2131099673);
                    positiveButton.setTextSize(2, 16.0F);
                }
                if (negativeButton != null) {
                    PrefsUtils.applyTextColor(negativeButton, 2131099673);
                    negativeButton.setTextSize(2, 16.0F);
                }
                return;
            }
            case 1:
                MainActivity.onNativeBannerClicked((Ref.ObjectRef) target, (MainActivity)context, view);
                return;
            default: {
                LanguageViewHolder languageViewHolder = (LanguageViewHolder)this.target;
                LanguageItem languageItem = (LanguageItem)this.data;
                Context context3 = languageViewHolder.itemView.getContext();
                // The action label joins "btn_" with the item's language field.
                com.bumptech.glide.AppUtils.logAction(context3, "select", "btn_"+languageItem.language, "language_scr");
                languageViewHolder.onItemClick.invoke(languageItem);
            }
        }
    }


}
