/*
 * Feeds a RecyclerView from a list of StartPageItemBase entries and uses each entry's getType as
 * its view type. onCreateViewHolder inflates the layout for that type, checks that its required
 * child views exist, and wraps it in a holder. onBindViewHolder then hands the entry at that
 * position to the holder's bind. The list is kept by reference, so the adapter reads whatever the
 * list holds at call time.
 */
package app.home.items;

import app.receiver.FlexibleHolder;
import app.util.DeviceActions;
import bindings.ItemIntroBinding;
import holders.CrashContext;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public final class StartPageAdapter extends RecyclerView.Adapter {

    /**
     * Every entry must implement StartPageItemBase, or the casts in getItemViewType and
     * onBindViewHolder throw.
     */
    public final List items;

    public StartPageAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((StartPageItemBase) this.items.get(position)).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind((StartPageItemBase) this.items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 builds the placeholder. StartPageItem returns 0 and StartPageEmptyItem returns 2.
        if (viewType == 1) {
            View placeholderRootView = inflater.inflate(2131558533, parent, false);
            // i holds the ID currently being looked up, so after a failed lookup it names the
            // missing view in the exception message.
            int i = 2131362240;
            FlexboxLayout flexboxLayout = (FlexboxLayout) DeviceActions.findViewByIdRecursive(i, placeholderRootView);
            if (flexboxLayout != null) {
                i = 2131362956;
                TextView textView = (TextView) DeviceActions.findViewByIdRecursive(i, placeholderRootView);
                if (textView != null) {
                    return new PlaceholderViewHolder(new FlexibleHolder((ConstraintLayout) placeholderRootView, flexboxLayout, textView, 18, 0));
                }
            }
            String missingId = placeholderRootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else if (viewType == 2) {
            View rootView = inflater.inflate(2131558524, parent, false);
            if (rootView != null) {
                FrameLayout layout = (FrameLayout) rootView;
                return new PageViewHolder(new CrashContext(10, layout, layout));
            }
            throw new NullPointerException("rootView");
        } else {
            // Any other type, including StartPageItem's 0, inflates the intro layout. Each
            // required child is looked up in turn, and the first one that is absent ends the chain
            // with its resource name in a NullPointerException.
            View itemIntroRootView = inflater.inflate(2131558531, parent, false);
            int i2 = 2131362155;
            TextView textView2 = (TextView) DeviceActions.findViewByIdRecursive(i2, itemIntroRootView);
            if (textView2 != null) {
                i2 = 2131362346;
                AppCompatImageView appCompatImageView = (AppCompatImageView) DeviceActions.findViewByIdRecursive(i2, itemIntroRootView);
                if (appCompatImageView != null) {
                    i2 = 2131362424;
                    LinearLayout linearLayout = (LinearLayout) DeviceActions.findViewByIdRecursive(i2, itemIntroRootView);
                    if (linearLayout != null) {
                        i2 = 2131362956;
                        TextView textView3 = (TextView) DeviceActions.findViewByIdRecursive(i2, itemIntroRootView);
                        if (textView3 != null) {
                            return new PageViewHolder(new ItemIntroBinding((ConstraintLayout) itemIntroRootView, textView2, appCompatImageView, linearLayout, textView3, 3));
                        }
                    }
                }
            }
            String missingId2 = itemIntroRootView.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
        }
    }
}
