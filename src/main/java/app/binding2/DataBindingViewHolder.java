/*
 * Wraps a RecyclerView item view in its ContactItemBaseBinding. It reuses a binding already stored
 * under the view's dataBinding tag, or creates one when the view carries a String layout tag, and
 * rejects any other view with IllegalArgumentException.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ContactItemBaseBinding;

import in.elrerel.quarinix.R;

public final class DataBindingViewHolder extends RecyclerView.ViewHolder {
    public final ContactItemBaseBinding binding;

    public DataBindingViewHolder(View view) {
        super(view);
        ViewDataBinding viewBinding = (ViewDataBinding) view.getTag(R.id.dataBinding);
        if (viewBinding == null) {
            Object tag = view.getTag();
            if (!(tag instanceof String)) {
                throw new IllegalArgumentException("View is not a binding layout");
            }
            // DataBindingUtil maps the tag to its layout and rejects a tag that matches no binding
            // layout.
            viewBinding = DataBindingUtil.bind(view);
        }
        // A binding made for a different layout fails this cast with ClassCastException.
        this.binding = (ContactItemBaseBinding) viewBinding;
    }
}
