/*
 * Looks up the bill screen's photo and fourteen text views once, by id under the given root, so
 * handlers can set them without searching again.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.elrerel.quarinix.R;

/**
 * Views of the member bill screen (activity_member_bill) that its handlers fill.
 */
public final class DorsaBexBinding {
    public final ImageView ownerPhoto;
    public final TextView tvBillNo, tvPackageName, tvPurchaseDate, tvPackageAmount, tvExpiryDate,
            tvAdmissionFee, tvAmount, tvDiscount, tvSubtotal, tvTaxLabel, tvTax, tvTotal,
            tvPaidAmount, tvDueAmount;

    /**
     * root must be the inflated activity_member_bill or a view containing it. An id not found
     * under it leaves that field null.
     */
    public DorsaBexBinding(View root) {
        ownerPhoto = root.findViewById(R.id.ownerPhoto);
        tvBillNo = root.findViewById(R.id.tvBillNo);
        tvPackageName = root.findViewById(R.id.tvPackageName);
        tvPurchaseDate = root.findViewById(R.id.tvPurchaseDate);
        tvPackageAmount = root.findViewById(R.id.tvPackageAmount);
        tvExpiryDate = root.findViewById(R.id.tvExpiryDate);
        tvAdmissionFee = root.findViewById(R.id.tvAdmissionFee);
        tvAmount = root.findViewById(R.id.tvAmount);
        tvDiscount = root.findViewById(R.id.tvDiscount);
        tvSubtotal = root.findViewById(R.id.tvSubtotal);
        tvTaxLabel = root.findViewById(R.id.tvTaxLabel);
        tvTax = root.findViewById(R.id.tvTax);
        tvTotal = root.findViewById(R.id.tvTotal);
        tvPaidAmount = root.findViewById(R.id.tvPaidAmount);
        tvDueAmount = root.findViewById(R.id.tvDueAmount);
    }
}
