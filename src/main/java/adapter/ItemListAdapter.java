/*
 * Binds a read-only list of member bills or services into the shared member service card, with
 * kind fixed at construction deciding the row type. onCreateViewHolder inflates the same card for
 * every row. onBindViewHolder casts the element by kind, hides the delete button and fills the
 * name, amounts and date. getItemCount reports the size of the list passed in.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.MemberService;
import app.model.PelraRioBill;
import app.ui.adapters.MemberServiceViewHolder;
import in.elrerel.quarinix.R;

/**
 * Read-only lists of the member's own profile: kind 0 the package bills, 1 the services. Rows are
 * the member service card without its delete icon.
 */
public final class ItemListAdapter extends RecyclerView.Adapter<MemberServiceViewHolder> {
    /**
     * Untyped, so each element is cast by kind in onBindViewHolder, and an element of the other
     * type throws ClassCastException.
     */
    public final List items;
    public final int kind;

    public ItemListAdapter(List items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final MemberServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberServiceViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_member_service_card, parent, false));
    }

    @Override
    public final void onBindViewHolder(MemberServiceViewHolder holder, int position) {
        // Hidden on every bind, whatever the kind, so no row here offers delete.
        holder.deleteButton.setVisibility(View.GONE);
        // Any kind other than 0 is bound as a service.
        if (kind == 0) {
            PelraRioBill bill = (PelraRioBill) items.get(position);
            holder.planName.setText(bill.getPackageName());
            holder.totalAmount.setText(bill.getTamount());
            holder.paidAmount.setText(bill.getPamount());
            holder.dueAmount.setText(bill.getDamount());
            holder.paidDate.setText(bill.getPdate());
        } else {
            MemberService service = (MemberService) items.get(position);
            holder.planName.setText(service.getServiceName());
            holder.totalAmount.setText(service.getTamount());
            holder.paidAmount.setText(service.getPamount());
            // Due is computed here rather than read. A total of "1500" and a paid amount of "1000"
            // give "500". Either amount not being a plain integer string throws
            // NumberFormatException.
            holder.dueAmount.setText(Integer.toString(Integer.parseInt(service.getTamount()) - Integer.parseInt(service.getPamount())));
            holder.paidDate.setText(service.getPdate());
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
