/*
 * Shows a bottom sheet holding a vertical RecyclerView list of two languages, English with code
 * "en" and Hindi with code "hi". onCreateView inflates fragment_change_language as a
 * RecyclerListBinding, builds a BatchAdapter over the fragment's languages list and attaches it
 * with a LinearLayoutManager, then fills the list and tells the adapter to refresh. The adapter
 * must exist before the list is refreshed through it, and the inflated root is the view the dialog
 * displays.
 */
package app.gym;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.BatchAdapter;
import app.binding3.RecyclerListBinding;
import app.model.LanguageModel;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.elrerel.quarinix.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeLanguageSheet extends BottomSheetDialogFragment {
    public RecyclerListBinding binding;
    public BatchAdapter languageAdapter;
    public final ArrayList<LanguageModel> languages = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment system adds the returned view to its
        // container itself; attaching it here would give the view a second parent.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_change_language, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, R.layo…nguage, container, false)");
        RecyclerListBinding recyclerListBinding = (RecyclerListBinding) binding;
        this.binding = recyclerListBinding;
        BatchAdapter batchAdapter = null;
        if (recyclerListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            recyclerListBinding = null;
        }
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        BatchAdapter batchAdapter2 = new BatchAdapter(requireContext, this.languages);
        this.languageAdapter = batchAdapter2;
        recyclerListBinding.recyclerView.setAdapter(batchAdapter2);
        RecyclerListBinding recyclerListBinding2 = this.binding;
        if (recyclerListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            recyclerListBinding2 = null;
        }
        recyclerListBinding2.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Clearing first keeps the list at two entries if onCreateView runs again on the same
        // fragment instance; otherwise English and Hindi would be appended twice.
        this.languages.clear();
        this.languages.add(new LanguageModel("English", "en"));
        this.languages.add(new LanguageModel("Hindi", "hi"));
        BatchAdapter batchAdapter3 = this.languageAdapter;
        if (batchAdapter3 != null) {
            batchAdapter = batchAdapter3;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
        }
        // The rows are added after the adapter was built, so this refresh is what makes the
        // RecyclerView show them.
        batchAdapter.notifyDataSetChanged();
        RecyclerListBinding recyclerListBinding3 = this.binding;
        if (recyclerListBinding3 != null) {
            View root = recyclerListBinding3.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "dataBinding.root");
            return root;
        }
        // Reached only when binding is null; the call always throws, so the null return is never
        // produced.
        Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
        return null;
    }
}
