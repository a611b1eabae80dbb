/*
 * Drives one RecyclerView over four kinds of list, chosen by the viewType fixed at construction: 0
 * for member services, 1 for packages, 2 for gym services and any other value for members.
 * onCreateViewHolder inflates the matching card layout, and onBindViewHolder fills it in. The
 * click listeners it attaches carry this adapter and the row position, so they can read items,
 * context, listener and dialog back from it. The layout is decided by the adapter's own viewType
 * field, not by the viewType argument RecyclerView passes in.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.image2.ImageUtils;
import app.model.GymService;
import app.model.Member;
import app.model.MemberService;
import app.model.PackageModel;
import app.pkglist.PackageActionListener;
import app.pkglist.PackagesPresenter;
import app.pkglist.PackageViewHolder;
import app.services.ServiceActionListener;
import app.services.ServiceClickListener;
import app.services.ServiceViewHolder;
import prisavio.AppUtils;
import memberlist.MemberListClickListener;
import memberlist.MemberViewHolder;
import memberlist.UserActionListener;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.packages.PackagesActivity;

import java.util.ArrayList;
import java.util.List;

public final class RecyclerAdapter extends RecyclerView.Adapter {

	/**
	 * Chooses the layout and the binding branch for every row, and every switch in this class
	 * reads it.
	 */
	public final int viewType;
	public final Context context;

	/**
	 * Element types must match the view type (MemberService, PackageModel, GymService or Member),
	 * or binding fails with ClassCastException.
	 */
	public List items;
	/**
	 * Holds the AlertDialog that a click handler shows, but the member-list constructor stores a
	 * UserActionListener here instead.
	 */
	public Object dialog;
	/**
	 * This is a ServiceActionListener for view type 2, a PackagesPresenter for 1 and an
	 * ItemActionListener otherwise. The member-list constructor puts an ArrayList copy of the
	 * items here instead.
	 */
	public final Object listener;

	/**
	 * The context itself must implement the listener type for the view type, or the constructor's
	 * cast throws ClassCastException. For example, viewType 2 needs a context that is a
	 * ServiceActionListener.
	 */
	public RecyclerAdapter(Context context, List items, int viewType) {
		super();
		this.viewType = viewType;
		switch (viewType) {
			case 2:
				this.context = context;
				this.items = items;
				listener = (ServiceActionListener) this.context;
				break;
			case 1:
				this.context = context;
				this.items = items;
				listener = (PackagesPresenter) this.context;
				break;
			default:
				this.context = context;
				this.items = items;
				listener = (ItemActionListener) this.context;
		}
	}

	/**
	 * The dialog field must hold an AlertDialog when this is called, and a null dialog throws. Every view
	 * type takes the same path.
	 */
	public final void dismissDialog() {
		switch (this.viewType) {
			case 0:
				// The isShowing check means dismiss runs only on a dialog that is currently on
				// screen.
				if(((AlertDialog)this.dialog).isShowing()){
					((AlertDialog)this.dialog).dismiss();
				}
				break;

			case 1:
				if(((AlertDialog)this.dialog).isShowing()){
					((AlertDialog)this.dialog).dismiss();
				}
				break;

			default:
				if(((AlertDialog)this.dialog).isShowing()){
					((AlertDialog)this.dialog).dismiss();
				}
		}
	}

	@Override
	public final int getItemCount() {
		// Every branch returns items.size(), so a null list throws here.
		switch (this.viewType) {
			case 0:return this.items.size();
			case 1:return this.items.size();
			case 2:return this.items.size();
			default:
				return this.items.size();
		}
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Context context = this.context;
		// This starts as the pink border, and the package and service branches set it again for
		// each row.
		int color = R.drawable.left_right_pink_border;
		switch (this.viewType) {
			case 0:
				MemberServiceViewHolder mviewHolder = (MemberServiceViewHolder)holder;

				mviewHolder.planName.setText(((MemberService) this.items.get(position)).getServiceName());
				mviewHolder.totalAmount.setText(((MemberService) this.items.get(position)).getTamount());
				mviewHolder.paidAmount.setText(((MemberService) this.items.get(position)).getPamount());
				// The due amount is total minus paid, both parsed as base-10 ints. For example, a
				// total of "1500" and a paid amount of "600" show "900". An empty or non-numeric
				// value throws NumberFormatException.
				mviewHolder.dueAmount.setText(
						Integer.toString(
								Integer.parseInt(
										((MemberService) this.items.get(position)).getTamount(
												))
								- Integer.parseInt(
										((MemberService) this.items.get(position)).getPamount(
												))));
				mviewHolder.paidDate.setText(
						((MemberService) this.items.get(position)).getPdate());

				// Kind 0 on the delete icon opens the confirmation dialog, while kind 1 on the
				// card forwards the tap to the listener.
				mviewHolder.deleteButton.setOnClickListener(
						new ItemClickListener(this, position, 0));

				mviewHolder.cardView.setOnClickListener(
						new ItemClickListener(this, position, 1));
				break;

			case 1:
				PackageViewHolder pviewHolder = (PackageViewHolder)holder;

				pviewHolder.nameView.setText(((PackageModel) this.items.get(position)).getPackagename());
				pviewHolder.amountView.setText(((PackageModel) this.items.get(position)).getAmount());

				String temp = "";
				String text = "";
				final String val = ((PackageModel) this.items.get(position)).getDuration();
				// The label reads "Days :" when the duration text contains "Day" and "Months :"
				// otherwise.
				if (val.contains("Day") || val.contains("Days")){
					temp = "Days :";
				}else {
					temp = "Months :";
				}
				// The number is the text before the first 'D' (or, failing that, the first 'M'),
				// dropping the one character just before it. For example, "3 Months" gives "3". If
				// that letter is the first character, indexOf minus one is -1 and substring
				// throws.
				if (val.contains("D")) {
					text = val.substring(0, val.indexOf('D') - 1);
				}else if (val.contains("M")) {
					text = val.substring(0, val.indexOf('M') - 1);
				}else {
					text = val;
				}
				// Both branches show the same number, and only the unit label set below differs.
				if (val.contains("D")) {
					pviewHolder.durationView.setText(text);
				}else {
					pviewHolder.durationView.setText(text);
				}
				pviewHolder.durationNameView.setText(temp);

				int myColor;

				// Even positions get the pink border and the accent colour, and odd positions get
				// the black border and black. For example, position 3 is black.
				if( (position % 2) == 0){
					color = R.drawable.left_right_pink_border;

					myColor = ContextCompat.getColor(context, R.color.colorAccent);
				}else{
					color = R.drawable.left_right_black_border;

					myColor = ContextCompat.getColor(context, R.color.black);
				}
				final Drawable drawable = ContextCompat.getDrawable(context, color);

				pviewHolder.parentLayout.setBackground(drawable);

				// MULTIPLY tints the delete icon with the row colour.
				pviewHolder.deleteButton.setColorFilter(myColor, PorterDuff.Mode.MULTIPLY);
				pviewHolder.nameView.setTextColor(myColor);
				pviewHolder.underlineView.setBackgroundColor(myColor);
				pviewHolder.nameLabelView.setTextColor(myColor);

				// A card tap passes kind 0 and a delete-icon tap passes kind 1.
				pviewHolder.cardView.setOnClickListener(new PackageActionListener(this, position, 0));
				pviewHolder.deleteButton.setOnClickListener(new PackageActionListener(this, position, 1));
				break;

			case 2:
				ServiceViewHolder sviewHolder = (ServiceViewHolder) holder;

				sviewHolder.nameText.setText(((GymService) this.items.get(position)).getServicename());
				sviewHolder.amountText.setText(((GymService) this.items.get(position)).getAmount());

				int mColor;

				// Uses the same alternating even/odd scheme as the package rows.
				if( (position % 2) == 0){
					color = R.drawable.left_right_pink_border;

					mColor = ContextCompat.getColor(context, R.color.colorAccent);
				}else{
					color = R.drawable.left_right_black_border;

					mColor = ContextCompat.getColor(context, R.color.black);
				}
				final Drawable drawable2 = ContextCompat.getDrawable(context, color);

				sviewHolder.parentLayout.setBackground(drawable2);

				sviewHolder.deleteButton.setColorFilter(mColor, PorterDuff.Mode.MULTIPLY);
				sviewHolder.nameText.setTextColor(mColor);
				sviewHolder.underline.setBackgroundColor(mColor);
				sviewHolder.labelName.setTextColor(mColor);

				sviewHolder.cardView.setOnClickListener(new ServiceClickListener(this, position, 0));
				sviewHolder.deleteButton.setOnClickListener(new ServiceClickListener(this, position, 1));
				break;

			default:
				MemberViewHolder membviewHolder = (MemberViewHolder)holder;

				membviewHolder.nameText.setText(((Member) this.items.get(position)).getName());
				membviewHolder.mobileText.setText(((Member) this.items.get(position)).getPhone());
				membviewHolder.expiryDate.setText(((Member) this.items.get(position)).getEdate());
				membviewHolder.dueAmount.setText(((Member) this.items.get(position)).getDamount());
				membviewHolder.joiningDate.setText(((Member) this.items.get(position)).getDoj());
				// An age of -1 hides the age view, and any other value shows text such as "Age:
				// 25y". Visibility is set in both branches because a recycled holder may keep the
				// previous row's state.
				if (((Member) this.items.get(position)).getAge() != -1){
					membviewHolder.ageText.setText("Age: "+((Member) this.items.get(position)).getAge()+"y");
					membviewHolder.ageText.setVisibility(View.VISIBLE);
				}else {
					membviewHolder.ageText.setVisibility(View.GONE);
				}
				ImageUtils.loadImage(
						AppUtils.getImageLoader(this.context),
						((Member) this.items.get(position)).getPhotourl(),
						membviewHolder.profileImage);

				// Each member-row control gets its own kind code, from 0 for the card through 5
				// for the select icon, and all of them share this adapter and position.
				membviewHolder.cardView.setOnClickListener(
						new MemberListClickListener(this, position, 0));
				membviewHolder.callLayout.setOnClickListener(
						new MemberListClickListener(this, position, 1));
				membviewHolder.whatsappLayout.setOnClickListener(
						new MemberListClickListener(this, position, 2));
				membviewHolder.messageLayout.setOnClickListener(
						new MemberListClickListener(this, position, 3));
				membviewHolder.renewLayout.setOnClickListener(
						new MemberListClickListener(this, position, 4));
				membviewHolder.selectIcon.setOnClickListener(
						new MemberListClickListener(this, position, 5));

				int icon;

				// The icon is set again on every bind from the member's selection flag, so
				// recycled rows show the right checked state.
				if (((Member) this.items.get(position)).isMemberSelected(

				)) {
					icon = R.drawable.ic_checked;
				}else {
					icon = R.drawable.ic_unchecked;
				}
				membviewHolder.selectIcon.setBackground(ContextCompat.getDrawable(context, icon));
				break;
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Switches on the field and ignores the viewType parameter. getItemViewType is not
		// overridden here, so that parameter is always RecyclerView's default of 0.
		switch (this.viewType) {
			case 0:
				final View memberServiceView = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.layout_member_service_card, parent, false);
				return new MemberServiceViewHolder(memberServiceView);
			case 1:
				final View packageView = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.layout_package_card, parent, false);
				return new PackageViewHolder(packageView);
			case 2:
				final View serviceView = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.layout_service_card, parent, false);
				return new ServiceViewHolder(serviceView);
			default:
				final View userView = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.layout_users_card, parent, false);
				return new MemberViewHolder(userView);
		}
	}

	/**
	 * Fixes view type 1 and stores the activity as both context and listener, without the cast the
	 * general constructor uses.
	 */
	public RecyclerAdapter(PackagesActivity activity, List items) {
		super();
		this.viewType = 1;

		this.context = activity;
		this.items = items;
		this.listener = activity;
	}

	/**
	 * View type 3 falls into the default branches, so rows bind and inflate as Member cards.
	 */
	public RecyclerAdapter(Context context, List items, UserActionListener listener) {
		super();
		this.viewType = 3;

		this.context = context;
		this.items = items;
		// in the member list the listener field keeps a copy of the items and the dialog field keeps the action listener
		this.listener = new ArrayList();
		this.dialog = listener;

		((ArrayList)this.listener).addAll(this.items);
	}

}
