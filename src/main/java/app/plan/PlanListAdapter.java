/*
 * Drives one RecyclerView list whose row kind is set by the constructor used: diet plans, meals,
 * workout plans, contacts, inquiries or subscription types. getItemCount, onCreateViewHolder and
 * onBindViewHolder each switch on the same type code, so the holder class created for a type must
 * be the one its bind branch casts to. Diet and workout plans share PlanViewHolder through
 * createViewHolder and bindItem, with the layout and model class picked by type. Clicks go through
 * small listener objects that receive this adapter, the row position and an action code.
 */
package app.plan;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.DataBindingViewHolder;
import app.binding3.ContactItemBaseBinding;
import app.binding3.ContactItemBinding;
import itemlist.AdapterClickListener;
import app.contact.ContactModel;
import app.inquiry.InquiryActionListener;
import app.inquiry.InquiryListCallback;
import app.inquiry.InquiryViewHolder;
import app.meal.MealDeleteClickListener;
import app.meal.MealListener;
import app.meal.MealViewHolder;
import app.meals.MealsModel;
import app.model.DietPlanModel;
import app.model.InquiryModel;
import app.model.WorkoutPlanModel;
import app.model2.SubscriptionTypeModel;
import app.subscription.MemberViewHolder;
import app.util.FragmentUtils;
import app.workout.WorkoutPlanListener;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.addmember.contacts.contactsActivities.PickContactActivity;
import in.elrerel.mygym.ui.subscription.PurchaseSubscriptionActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlanListAdapter extends RecyclerView.Adapter {
    // 0 diet plans, 1 meals, 2 workout plans, 3 contacts, 4 inquiries, 5 subscriptions
    public final int type;
    public final Context context;
    /**
     * The list is stored as passed and read by position on every bind. Its element class must
     * match the type code, or the casts in onBindViewHolder fail.
     */
    public List items;
    /**
     * Holds the activity or callback given at construction as a plain Object;
     * PlanMenuClickListener casts it back to the listener interface for the type.
     */
    public final Object listener;

    /**
     * Contacts constructor: the activity is both the inflation context and the listener. The list
     * is not checked for null here, and getItemCount and the contacts bind branch tolerate a null
     * list.
     */
    public PlanListAdapter(PickContactActivity contactActivity, ArrayList arrayList, PickContactActivity pickContactActivity) {
        this.type = 3;
        this.context = contactActivity;
        this.items = arrayList;
        this.listener = pickContactActivity;
    }

    @Override
    public final int getItemCount() {
        // Only the contacts branch tolerates a null list, returning 0. Every other branch calls
        // size() on items directly and would throw NullPointerException if the list were null.
        switch (this.type) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                ArrayList arrayList = (ArrayList) this.items;
                return arrayList != null ? arrayList.size() : 0;
            case 4:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.type) {
            case 0:
                bindItem((PlanViewHolder) viewHolder, i);
                return;
            case 1:
                MealViewHolder mealViewHolder = (MealViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(mealViewHolder, "holder");
                // Joins the meal's food items into a bullet list with one item per line and a
                // trailing newline: items Rice and Dal give "* Rice\n* Dal\n", and no items give
                // an empty string.
                Iterator it = ((MealsModel) this.items.get(i)).getFoodItems().iterator();
                String str2 = "";
                while (it.hasNext()) {
                    str2 = str2 + "* " + ((String) it.next()) + "\n";
                }
                mealViewHolder.mealTitle.setText(((MealsModel) this.items.get(i)).getName());
                mealViewHolder.foodItems.setText(str2);
                // Three listeners of one class differ only in their code (0, 1, 2): one for the
                // delete button, one for the whole row and one for the food text. The position is
                // captured now, so a row reports the index it was bound with until it is rebound.
                mealViewHolder.deleteFoodItems.setOnClickListener(new MealDeleteClickListener(this, i, 0));
                mealViewHolder.mainLayout.setOnClickListener(new MealDeleteClickListener(this, i, 1));
                mealViewHolder.foodItems.setOnClickListener(new MealDeleteClickListener(this, i, 2));
                return;
            case 2:
                bindItem((PlanViewHolder) viewHolder, i);
                return;
            case 3:
                DataBindingViewHolder dataBindingViewHolder = (DataBindingViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(dataBindingViewHolder, "holder");
                ArrayList arrayList = (ArrayList) this.items;
                // The model is set only when the list and the item at this position are non-null
                // and the holder has a binding. The click listener below is attached even when
                // these checks skip the model.
                if (!(arrayList == null || arrayList.get(i) == null)) {
                    ContactModel contactModel = (ContactModel) this.items.get(i);
                    ContactItemBaseBinding contactItemBaseBinding = dataBindingViewHolder.binding;
                    if (contactItemBaseBinding != null) {
                        ContactItemBinding contactItemBinding = (ContactItemBinding) contactItemBaseBinding;
                        contactItemBinding.setModel(contactModel);
                    }
                }
                dataBindingViewHolder.itemView.setOnClickListener(new AdapterClickListener(this, i, 5));
                return;
            case 4:
                InquiryViewHolder inquiryViewHolder = (InquiryViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(inquiryViewHolder, "holder");
                inquiryViewHolder.nameView.setText(((InquiryModel) this.items.get(i)).getName());
                inquiryViewHolder.emailView.setText(((InquiryModel) this.items.get(i)).getEmail());
                // The phone line is the country code and number joined by FragmentUtils.concatTwo;
                // the comment line likewise gets a "Comment: " prefix.
                String phone = FragmentUtils.concatTwo(((InquiryModel) this.items.get(i)).getCountryCode(), ((InquiryModel) this.items.get(i)).getPhoneNo());
                inquiryViewHolder.mobileView.setText(phone);
                inquiryViewHolder.dateView.setText(((InquiryModel) this.items.get(i)).getInquiryDate());
                inquiryViewHolder.commentView.setText(FragmentUtils.concatTwo("Comment: ", ((InquiryModel) this.items.get(i)).getComment()));
                // Each of the five row actions gets its own view and a code from 0 to 4, and all
                // of them carry the same position.
                inquiryViewHolder.callLayout.setOnClickListener(new InquiryActionListener(this, i, 0));
                inquiryViewHolder.whatsappLayout.setOnClickListener(new InquiryActionListener(this, i, 1));
                inquiryViewHolder.messageLayout.setOnClickListener(new InquiryActionListener(this, i, 2));
                inquiryViewHolder.deleteLayout.setOnClickListener(new InquiryActionListener(this, i, 3));
                inquiryViewHolder.addAsMemberView.setOnClickListener(new InquiryActionListener(this, i, 4));
                return;
            default:
                MemberViewHolder memberViewHolder = (MemberViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(memberViewHolder, "holder");
                View radioButton = (ImageView) memberViewHolder.itemView.findViewById(R.id.iv_radio_btn);
                TextView textView = (TextView) memberViewHolder.itemView.findViewById(R.id.tv_price_after_discount);
                TextView textView2 = (TextView) memberViewHolder.itemView.findViewById(R.id.tv_price_before_discount);
                TextView textView3 = (TextView) memberViewHolder.itemView.findViewById(R.id.tv_discount);
                TextView textView4 = (TextView) memberViewHolder.itemView.findViewById(R.id.tv_subscription_name);
                TextView textView5 = (TextView) memberViewHolder.itemView.findViewById(R.id.tv_subscription_detail);
                // Reads the list through the holder's adapter, which onCreateViewHolder sets to
                // this adapter, so it is the same list as items.
                PlanListAdapter planListAdapter = memberViewHolder.adapter;
                int drawableId;
                // The radio image is redrawn from the model's selected flag on every bind.
                if (((SubscriptionTypeModel) planListAdapter.items.get(i)).isSelected()) {
                    drawableId = R.drawable.ic_radio_checked;
                } else {
                    drawableId = R.drawable.ic_radio_unchecked;
                }
                radioButton.setBackground(ContextCompat.getDrawable(planListAdapter.context, drawableId));
                textView4.setText(((SubscriptionTypeModel) planListAdapter.items.get(i)).getName());
                // The price is the currency symbol followed directly by the discounted amount; for
                // example, "Rs" and 499 give "Rs499".
                String price = ((SubscriptionTypeModel) planListAdapter.items.get(i)).getCurrencySymbol() + ((SubscriptionTypeModel) planListAdapter.items.get(i)).getAmountAfterDiscount();
                // When the network country code differs from "in", the dollar amount is appended,
                // so 499 with a dollar amount of 6 becomes "Rs499  or  $6".
                if (!Intrinsics.areEqual(((TelephonyManager) planListAdapter.context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso(), "in")) {
                    price = price + "  or  $" + ((SubscriptionTypeModel) planListAdapter.items.get(i)).getAmountInDollar();
                }
                textView.setText(price);
                // A null or empty description hides the detail text with GONE (8); otherwise the
                // text is parsed as HTML before display.
                if (TextUtils.isEmpty(((SubscriptionTypeModel) planListAdapter.items.get(i)).getDesc())) {
                    textView5.setVisibility(8);
                } else {
                    textView5.setVisibility(0);
                    String desc = ((SubscriptionTypeModel) planListAdapter.items.get(i)).getDesc();
                    CharSequence descText;
                    // API 24 and above use the flags overload in legacy mode (0); older versions
                    // have only the single-argument method.
                    if (Build.VERSION.SDK_INT >= 24) {
                        descText = Html.fromHtml(desc, 0);
                    } else {
                        descText = Html.fromHtml(desc);
                    }
                    textView5.setText(descText);
                }
                int i2 = 1;
                // An original amount of exactly 0.0 hides the crossed-out price. Any other value,
                // say 999.0, is shown as "999.0" with the strike-through paint flag (16) added to
                // the existing flags.
                int i3 = ((SubscriptionTypeModel) planListAdapter.items.get(i)).getOriginalAmount() == 0.0d ? 1 : 0;
                if (i3 != 0) {
                    textView2.setVisibility(8);
                } else {
                    textView2.setVisibility(0);
                    textView2.setText(String.valueOf(((SubscriptionTypeModel) planListAdapter.items.get(i)).getOriginalAmount()));
                    textView2.setPaintFlags(16 | textView2.getPaintFlags());
                }
                // i2 starts at 1 and drops to 0 only for a zero discount, so a discount of 20
                // shows "20% off" and a discount of 0 hides the label.
                if (((SubscriptionTypeModel) planListAdapter.items.get(i)).getDiscountInPercentage() == 0) {
                    i2 = 0;
                }
                if (i2 != 0) {
                    textView3.setVisibility(0);
                    textView3.setText(((SubscriptionTypeModel) planListAdapter.items.get(i)).getDiscountInPercentage() + "% off");
                } else {
                    textView3.setVisibility(8);
                }
                memberViewHolder.itemView.setOnClickListener(new AdapterClickListener(planListAdapter, i, 7));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored, so every row in one adapter uses the layout chosen by
        // type.
        int i2 = this.type;
        switch (i2) {
            case 0:
                return createViewHolder(viewGroup);
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.meals_itemview, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "view");
                return new MealViewHolder(inflate);
            case 2:
                return createViewHolder(viewGroup);
            case 3:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Unlike the other branches, contacts inflate from the adapter's stored context
                // rather than the parent's context.
                inflate = LayoutInflater.from(this.context).inflate(R.layout.pick_contact_model_layout, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…el_layout, parent, false)");
                return new DataBindingViewHolder(inflate);
            case 4:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.inquiry_list_item, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "view");
                return new InquiryViewHolder(inflate);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.subscription_list_item, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "from(parent.context)\n   …list_item, parent, false)");
                // The holder receives this adapter, and the subscription bind branch reads its
                // list and context from it.
                return new MemberViewHolder(this, inflate2);
        }
    }

    /**
     * Subscription constructor: the activity is both context and listener, and the list is stored
     * as given without a null check.
     */
    public PlanListAdapter(PurchaseSubscriptionActivity purchaseSubscriptionActivity, List list, PurchaseSubscriptionActivity purchaseSubscriptionActivity2) {
        this.type = 5;
        this.context = purchaseSubscriptionActivity;
        this.items = list;
        this.listener = purchaseSubscriptionActivity2;
    }

    /**
     * Inquiry constructor: unlike the others, it rejects null arguments through Kotlin parameter
     * checks before storing them.
     */
    public PlanListAdapter(ArrayList arrayList, Context context, InquiryListCallback inquiryListCallback) {
        this.type = 4;
        Intrinsics.checkNotNullParameter(arrayList, "inquiryList");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(inquiryListCallback, "listener");
        this.items = arrayList;
        this.context = context;
        this.listener = inquiryListCallback;
    }

    /**
     * Any type other than 0 inflates the workout layout. Both layouts go into PlanViewHolder, so
     * each must contain the ids that holder looks up.
     */
    public final PlanViewHolder createViewHolder(ViewGroup viewGroup) {
        int i = this.type;
        if (i == 0) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dietplan_itemview, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new PlanViewHolder(view);
        } else {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.workoutplan_itemview, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new PlanViewHolder(view);
        }
    }

    /**
     * Type 0 reads DietPlanModel names and passes menu code 0 and click code 2; any other type
     * reads WorkoutPlanModel names with codes 1 and 4. The menu listener also receives the holder
     * so it can anchor its popup on that row's option button.
     */
    public final void bindItem(PlanViewHolder planViewHolder, int i) {
        int i2 = this.type;
        if (i2 == 0) {
            Intrinsics.checkNotNullParameter(planViewHolder, "holder");
            planViewHolder.nameView.setText(((DietPlanModel) this.items.get(i)).getDietPlanName());
            planViewHolder.optionButton.setOnClickListener(new PlanMenuClickListener(this, planViewHolder, i, 0));
            planViewHolder.mainLayout.setOnClickListener(new AdapterClickListener(this, i, 2));
        } else {
            Intrinsics.checkNotNullParameter(planViewHolder, "holder");
            planViewHolder.nameView.setText(((WorkoutPlanModel) this.items.get(i)).getWorkoutPlanName());
            planViewHolder.optionButton.setOnClickListener(new PlanMenuClickListener(this, planViewHolder, i, 1));
            planViewHolder.mainLayout.setOnClickListener(new AdapterClickListener(this, i, 4));
        }
    }

    /**
     * Shared constructor for the meal and plan lists. The activity is cast to the listener
     * interface for the type: MealListener for 1, WorkoutPlanListener for 2 and DietPlanListener
     * for any other value. An activity that does not implement that interface throws
     * ClassCastException here rather than on a later click.
     */
    public PlanListAdapter(List list, AppCompatActivity activity, int i) {
        this.type = i;
        if (i != 1) {
            if (i != 2) {
                this.items = list;
                this.context = activity;
                this.listener = (DietPlanListener) activity;
                return;
            }
            this.items = list;
            this.context = activity;
            this.listener = (WorkoutPlanListener) activity;
            return;
        }
        this.items = list;
        this.context = activity;
        this.listener = (MealListener) activity;
    }
}
