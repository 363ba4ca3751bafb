/*
 * Both buttons are found once under the given root at construction; either field is null if its id
 * is not in that view tree.
 */
package app.binding;

import android.view.View;

import com.calrinia.galnovio.R;

/**
 * Views of the main screen's policy block: terms and policy, and rate us.
 */
public final class PolicyPanelBinding {
    public final View root;
    public final View termsPolicy;
    public final View rate;

    public PolicyPanelBinding(View root) {
        this.root = root;
        this.termsPolicy = root.findViewById(R.id.termsPolicy);
        this.rate = root.findViewById(R.id.rate);
    }
}
