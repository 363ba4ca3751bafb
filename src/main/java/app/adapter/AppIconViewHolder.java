/*
 * Holds one row of the app list. The adapter that creates this holder sets its appControl switch
 * after the constructor runs.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calrinia.galnovio.controlcenter.custom.LayoutCustomControl;

public final class AppIconViewHolder extends RecyclerView.ViewHolder {
    public LayoutCustomControl appControl;

    public AppIconViewHolder(View view) {
        super(view);
    }
}
