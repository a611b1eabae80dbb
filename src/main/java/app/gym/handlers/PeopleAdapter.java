/*
 * Feeds one RecyclerView with either gym members or trainers, chosen once by the constructor and
 * stored in kind. Two lists are kept: allItems is the master copy and items is what is displayed.
 * The filter methods rebuild items from allItems and then tell the view to redraw, while
 * restoreAll goes the other way and overwrites the master with the displayed list.
 * onCreateViewHolder inflates the card layout for the kind, and onBindViewHolder fills it and
 * gives each action view a listener that carries this adapter, the row position and an action
 * code.
 */
package app.gym.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.image2.ImageUtils;
import app.model.Member;
import app.model.Trainer;
import prisavio.AppUtils;
import trainer.ServiceManager;
import trainer.TrainerClickListener;
import trainer.TrainerViewHolder;

import in.elrerel.quarinix.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class PeopleAdapter
        extends RecyclerView.Adapter {
    /**
     * 0 for members, 1 for trainers; every switch treats any value other than 0 as trainers.
     */
    public final int kind;
    /**
     * Starts as the caller's own list object, not a copy; later calls either replace it with a new
     * list or change it in place.
     */
    public List items;      // EDITED BY FILTER
    /**
     * Filled by copying the constructor's list into a new ArrayList, so later changes to that list
     * don't reach it.
     */
    public final ArrayList allItems;  // MASTER COPY
    public final Context context;
    /**
     * Holds the PlanActionCallback for members or the ServiceManager for trainers, depending on
     * which constructor ran.
     */
    public final Object listener;
    /**
     * Set from outside this class; within it, only dismissDialog reads it.
     */
    public AlertDialog dialog;

    /**
     * Builds a member adapter (kind 0); the list passed in becomes the visible list and a separate
     * copy becomes the master.
     */
    public PeopleAdapter(
            FragmentActivity context,
            List memberList,
            PlanActionCallback listener
    ) {
        this.context = context;
        this.items = memberList;
        this.allItems = new ArrayList();
        this.allItems.addAll(memberList);
        this.listener = listener;
        this.kind = 0;
    }

    /**
     * Builds a trainer adapter (kind 1), with the same list handling as the member constructor.
     */
    public PeopleAdapter(Context context, List trainerList, ServiceManager listener) {
        this.context = context;
        this.items = trainerList;
        this.allItems = new ArrayList();
        this.allItems.addAll(trainerList);
        this.listener = listener;
        this.kind = 1;
    }

    /**
     * Shows only entries whose name contains the query, ignoring case by lowercasing both sides in
     * the English locale; an empty query shows everything. For example, the query "Ra" keeps
     * "Brad" and "Ora" but drops "Tim".
     */
    public final void filterByName(String query) {
        switch (kind) {
            case 0:
                String lowerQuery = query.toLowerCase(Locale.ENGLISH);

                // The member branch builds a fresh list, leaving the previous visible list object
                // as it was.
                items = new ArrayList();
                if (lowerQuery.length() == 0) {
                    items.addAll(allItems);
                } else {
                    for (Member member : (ArrayList<Member>) allItems) {
                        String memberNameLower = member.getName().toLowerCase(Locale.ENGLISH);
                        if (memberNameLower.contains(lowerQuery)) {
                            items.add(member);
                        }
                    }
                }
                notifyDataSetChanged();
                break;
            default:
                String lowerQuery1 = query.toLowerCase(Locale.ENGLISH);

                // The trainer branch clears and refills the current list in place, so whatever
                // list object items points to is emptied and refilled; at first, that is the list
                // passed to the constructor.
                items.clear();
                if (lowerQuery1.length() == 0) {
                    items.addAll(allItems);
                } else {
                    for (Trainer trainer : (ArrayList<Trainer>) allItems) {
                        String trainerNameLower = trainer.getName().toLowerCase(Locale.ENGLISH);
                        if (trainerNameLower.contains(lowerQuery1)) {
                            items.add(trainer);
                        }
                    }
                }
                notifyDataSetChanged();
                break;
        }

    }

    /**
     * Works only on a member adapter, since allItems is cast to members. Keeps members whose
     * expiry date is not before now, narrowed by name when the query is non-empty; an expiry equal
     * to the current instant counts as current.
     */
    public final void filterFuture(String query) {
        String lowerQuery = query.toLowerCase(Locale.ENGLISH);
        // today is the current instant, not midnight, so an expiry that parses to an earlier time
        // on the same day already counts as past.
        Date today = Calendar.getInstance().getTime();

        items = new ArrayList();
        for (Member member : (ArrayList<Member>) allItems) {
            Date expiryDate = AppUtils.parseDate(member.getEdate());
            boolean isPast = expiryDate.before(today);
            boolean matchQuery = lowerQuery.length() == 0
                    ? !isPast
                    : !isPast && member.getName().toLowerCase(Locale.ENGLISH).contains(lowerQuery);
            if (matchQuery) {
                items.add(member);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps members whose expiry date is strictly before now, optionally narrowed by name, and
     * likewise needs a member adapter.
     */
    public final void filterPast(String query) {
        String lowerQuery = query.toLowerCase(Locale.ENGLISH);
        Date today = Calendar.getInstance().getTime();

        items = new ArrayList();
        for (Member member : (ArrayList<Member>) allItems) {
            Date expiryDate = AppUtils.parseDate(member.getEdate());
            boolean isPast = expiryDate.before(today);
            boolean matchQuery = lowerQuery.length() == 0
                    ? isPast
                    : isPast && member.getName().toLowerCase(Locale.ENGLISH).contains(lowerQuery);
            if (matchQuery) {
                items.add(member);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Makes the displayed list the new master: after a filter leaves 2 of 5 entries, allItems
     * holds just those 2, and later filters can only choose among them. The view is told only that
     * the first items.size() rows changed.
     */
    public final void restoreAll() {
        switch (this.kind) {
            case 0:
                allItems.clear();
                allItems.addAll(items);

                notifyItemRangeChanged(0, items.size());
                break;
            default:
                allItems.clear();
                allItems.addAll(items);

                notifyItemRangeChanged(0, items.size());
                break;
        }
    }

    /**
     * Counts the displayed list, not the master, for both kinds.
     */
    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * Fills the card for the entry at this position in the displayed list; the holder must be the
     * type onCreateViewHolder made for the same kind, or the casts fail. Each member action view
     * gets its own listener code from 0 to 8, and the position is captured when the row is bound,
     * so a listener refers to that index until the row is bound again.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0:
                String profile = ((Member) items.get(position)).getPhotourl();
                ImageUtils.loadImage(AppUtils.forImages(context), profile, ((MemberViewHolder) holder).profileImage);

                String name = ((Member) items.get(position)).getName();
                (((MemberViewHolder) holder).nameView).setText(name);

                // An age of -1 means no age, and the view is hidden with GONE (8); otherwise it is
                // shown with VISIBLE (0) and reads, for example, "Age: 27y" for 27.
                String age = ((Member) items.get(position)).getAge() == -1
                        ? ""
                        : "Age: " + ((Member) items.get(position)).getAge() + "y";
                if (age.equals("")) {
                    ((MemberViewHolder) holder).ageView.setVisibility(8);
                } else {
                    ((MemberViewHolder) holder).ageView.setVisibility(0);
                    (((MemberViewHolder) holder).ageView).setText(age);
                }


                String mob = ((Member) items.get(position)).getPhone();
                (((MemberViewHolder) holder).mobileView).setText(mob);

                String expiry = ((Member) items.get(position)).getEdate();
                (((MemberViewHolder) holder).planExpiryView).setText(expiry);

                String dues = ((Member) items.get(position)).getDamount();
                (((MemberViewHolder) holder).dueAmountView).setText(dues);

                String join = ((Member) items.get(position)).getDoj();
                (((MemberViewHolder) holder).joinDateView).setText(join);

                // A blocked member gets the unblock string and any other member gets the block
                // string.
                String block = ((Member) items.get(position)).getIsBlocked()
                        ? context.getString(R.string.unblock)
                        : context.getString(R.string.block);
                (((MemberViewHolder) holder).blockTextView).setText(block);

                (((MemberViewHolder) holder).blockLayout).setOnClickListener(
                        new MemberActionListener(this, position, 0));
                (((MemberViewHolder) holder).idCardLayout).setOnClickListener(
                        new MemberActionListener(this, position, 1));
                (((MemberViewHolder) holder).billLayout).setOnClickListener(
                        new MemberActionListener(this, position, 2));
                (((MemberViewHolder) holder).cardView).setOnClickListener(
                        new MemberActionListener(this, position, 3));
                (((MemberViewHolder) holder).callLayout).setOnClickListener(
                        new MemberActionListener(this, position, 4));
                (((MemberViewHolder) holder).whatsappLayout).setOnClickListener(
                        new MemberActionListener(this, position, 5));
                (((MemberViewHolder) holder).messageLayout).setOnClickListener(
                        new MemberActionListener(this, position, 6));
                (((MemberViewHolder) holder).renewLayout).setOnClickListener(
                        new MemberActionListener(this, position, 7));
                (((MemberViewHolder) holder).deleteButton).setOnClickListener(
                        new MemberActionListener(this, position, 8));
                break;

            default:
                // Trainer rows show photo, name, phone, salary, join date and birth date, and
                // their two action views get listener codes 0 and 1.
                String profile1 = ((Trainer) items.get(position)).getPhotourl();
                ImageUtils.loadImage(AppUtils.forImages(context), profile1, ((TrainerViewHolder) holder).profileImage);

                String name1 = ((Trainer) items.get(position)).getName();
                (((TrainerViewHolder) holder).nameView).setText(name1);

                String mobile1 = ((Trainer) items.get(position)).getPhone();
                (((TrainerViewHolder) holder).phoneView).setText(mobile1);

                String salary1 = ((Trainer) items.get(position)).getSalary();
                (((TrainerViewHolder) holder).salaryView).setText(salary1);

                String join1 = ((Trainer) items.get(position)).getDoj();
                (((TrainerViewHolder) holder).dojView).setText(join1);

                String dob = ((Trainer) items.get(position)).getDob();
                (((TrainerViewHolder) holder).dobView).setText(dob);

                (((TrainerViewHolder) holder).firstActionView).setOnClickListener(
                        new TrainerClickListener(this, position, 0));
                (((TrainerViewHolder) holder).secondActionView).setOnClickListener(
                        new TrainerClickListener(this, position, 1));
                break;
        }
    }

    /**
     * The int parameter is the view type that RecyclerView passes; here it is named position and
     * never read, because the layout depends only on kind. attachToRoot is false because the
     * RecyclerView adds the row itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        switch (kind) {
            case 0:
                View item = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_member_card, parent, false);


                return new MemberViewHolder(item);
            default:
                View item1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_trainer_card, parent, false);


                return new TrainerViewHolder(item1);
        }
    }

    /**
     * The member branch skips a null or hidden dialog; the trainer branch checks only isShowing,
     * so dialog must be set before this is called on a trainer adapter.
     */
    public final void dismissDialog() {
        switch (kind) {
            case 0:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            default:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
