/*
 * Shows a list of template models as RecyclerView rows inflated from the template_message_model
 * layout through data binding. onCreateViewHolder wraps each inflated binding in a
 * TemplateViewHolder. onBindViewHolder gives the row its model and lifecycle owner, then attaches
 * TemplateItemClickListener instances that act back on this adapter's list, callback and
 * pendingResults. The mode fixed at construction decides whether a tap on the whole card posts the
 * picked model into pendingResults. The context must also be a LifecycleOwner, because binding
 * casts it to one.
 */
package template.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.model.TemplateModel;

import in.elrerel.quarinix.R;

import java.util.List;

import app.binding3.RadioItemBaseBinding;
import app.binding3.RadioItemBinding;

import app.result.ResultLiveData;

public final class TemplateAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The caller's list is stored as given and read by position on every bind and click.
     */
    public final List templateModels;
    public final TemplateCallback callback;
    public final int mode;
    /**
     * Created empty for each adapter; in mode 1 a card tap hands the picked model to it through
     * postSuccess.
     */
    public final ResultLiveData pendingResults;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TemplateViewHolder holder = (TemplateViewHolder) viewHolder;
        Context context = this.context;
        // This cast throws ClassCastException if the adapter was built with a Context that is not
        // a LifecycleOwner, such as an application context.
        LifecycleOwner lifecycleOwner = (LifecycleOwner) context;
        RadioItemBaseBinding binding = holder.binding;
        binding.setLifecycleOwner(lifecycleOwner);
        TemplateModel model = (TemplateModel)
                this.templateModels.get(position);

        // The binding must be the RadioItemBinding subclass.
        RadioItemBinding radioItemBinding =
                (RadioItemBinding) binding;
        radioItemBinding.setModel(model);

        View checkBox = binding.checkBox;
        View deleteIcon = binding.deleteButton;
        View editIcon = binding.editButton;
        // Mode 1 hides the item actions and reports a click on the whole card instead
        if (this.mode == 1) {
            editIcon.setVisibility(View.GONE);
            deleteIcon.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
            // The position is fixed when the row is bound, so after inserts or removals the list
            // must be rebound for a click to reach the right model.
            TemplateItemClickListener cardListener =
                    new TemplateItemClickListener(
                            this,
                            position,
                            0
                    );
            binding.cardView.setOnClickListener(cardListener);
        }
        // The edit (1) and delete (2) listeners are attached in every mode, including mode 1,
        // where their icons are gone.
        TemplateItemClickListener editListener =
                new TemplateItemClickListener(this,position,1);
        editIcon.setOnClickListener(editListener);
        TemplateItemClickListener deleteListener =
                new TemplateItemClickListener(this,position,2);
        deleteIcon.setOnClickListener(deleteListener);
        // The check box ends up hidden in every mode, not only mode 1.
        checkBox.setVisibility(View.GONE);
    }

    @Override
    public final int getItemCount() {
        return templateModels.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        LayoutInflater inflater = LayoutInflater.from(this.context);
        ViewDataBinding inflate = DataBindingUtil.inflate(
                inflater,
                R.layout.template_message_model,
                parent,
                false
        );
        // Assumes the layout's generated binding is a RadioItemBaseBinding; onBindViewHolder later
        // narrows it further.
        RadioItemBaseBinding binding = (RadioItemBaseBinding) inflate;
        return new TemplateViewHolder(binding);
    }

    public TemplateAdapter(
            Context context,
            List templateModelList,
            TemplateCallback templateAdapterCallBack,
            int mode
    ) {
        this.context = context;
        this.templateModels = templateModelList;
        this.callback = templateAdapterCallBack;
        this.mode = mode;
        this.pendingResults = new ResultLiveData();
    }
}
