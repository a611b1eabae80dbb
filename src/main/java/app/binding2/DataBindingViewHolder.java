package app.binding2;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ContactItemBaseBinding;

import in.elrerel.quarinix.R;

/**
 * Uses the binding already stored on the view, otherwise creates one from the view's layout tag.
 */
public final class DataBindingViewHolder extends RecyclerView.ViewHolder {
    public final ContactItemBaseBinding binding;

    public DataBindingViewHolder(View view) {
        super(view);
        // Static reads kept for class initialization
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        boolean bindingFlag = ViewDataBinding.o;
        // Reusing a stored binding keeps the same view from being bound twice.
        ViewDataBinding viewBinding = (ViewDataBinding) view.getTag(R.id.dataBinding);
        if (viewBinding == null) {
            Object tag = view.getTag();
            // A view without a string tag was not inflated from a binding layout and is rejected.
            if (!(tag instanceof String)) {
                throw new IllegalArgumentException("View is not a binding layout");
            }
            String layoutTag = (String) tag;
            MergedDataBinderMapper binderMapper = DataBindingUtil.a;
            int layoutId = binderMapper.d(layoutTag);
            // A layout id of 0 means the tag matches no known binding layout.
            if (layoutId == 0) {
                throw new IllegalArgumentException(com.google.android.gms.measurement.internal.a_2.h("View is not a binding layout. Tag: ", tag));
            }
            viewBinding = binderMapper.b(view, layoutId);
        }
        // The cast holds only for views of the contact item layout.
        this.binding = (ContactItemBaseBinding) viewBinding;
    }
}
