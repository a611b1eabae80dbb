/*
 * Shows VelbeVan records in a RecyclerView and turns taps into dialer, SMS, WhatsApp or activation
 * screens. onCreateViewHolder picks the holder class from type. onBindViewHolder fills the holder
 * from items and attaches listeners that call back into dial, sendSms and openWhatsApp with the
 * tapped item's phone number. filter rebuilds items in place from allItems, and getItemCount
 * follows the result, so what is shown always comes from items.
 */
package app.velbevan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.image2.ImageUtils;
import app.model.VelbeVan;
import app.util.FragmentUtils;

import prisavio.AppUtils;

import in.elrerel.quarinix.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for VelbeVan cards. Type 0 uses VelbeVanViewHolder and VelbeVanClickListener, and every
 * other type uses VelbeVanAltViewHolder and VelbeVanActionListener. items is the shown list, and
 * allItems is the full snapshot that filter() reads from.
 */
public final class VelbeVanAdapter extends RecyclerView.Adapter
{
    /**
     * The caller's list becomes items itself, not a copy, so filter clears and refills that same
     * list. allItems is a new ArrayList holding the same element references, fixed at
     * construction. Both branches of the type check store the same values.
     */
    public VelbeVanAdapter(FragmentActivity activity, ArrayList arraylist, int i)
    {
        super();
        type = i;
        if (i != 1){

            context = activity;
            items = arraylist;
            allItems = new ArrayList();
            allItems.addAll(arraylist);
            return;
        }
        context = activity;
        items = arraylist;
        allItems = new ArrayList();
        allItems.addAll(arraylist);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Every field is read from items at the bound position. The listeners keep only that
        // position and fetch the item again at click time from items as it is then.
        int j;
        List<VelbeVan> list;
        Context content;
        VelbeVanViewHolder velbevanHolder;
        VelbeVanAltViewHolder gymowneraltHolder;
        int type;

        type = this.type;
        list = items;
        content = context;
        j = i;
        switch (type) {
            case 0:
            {
                velbevanHolder = (VelbeVanViewHolder) holder;
                // The photo URL is loaded into the round profile image with the loader AppUtils
                // provides for this adapter's context.
                ImageUtils.loadImage(AppUtils.getImageLoader(content), ((VelbeVan) list.get(j)).getPhotourl(), velbevanHolder.profileImage);
                String str = ((VelbeVan) list.get(j)).getName();
                velbevanHolder.ownerName.setText(str);
                String str2 = ((VelbeVan) list.get(j)).getPhone();
                velbevanHolder.mobile.setText(str2);
                String str3 = ((VelbeVan) list.get(j)).getEmail();
                velbevanHolder.email.setText(str3);
                String str4 = ((VelbeVan) list.get(j)).getGymname();
                velbevanHolder.gymName.setText(str4);
                // VelbeVanClickListener codes: 0 is the card, which opens activation, 1 calls, 2
                // opens WhatsApp, and 3 sends an SMS.
                velbevanHolder.cardView.setOnClickListener(new VelbeVanClickListener
                        (this,j,0));
                velbevanHolder.callLayout.setOnClickListener(new VelbeVanClickListener
                        (this,j,1));
                velbevanHolder.whatsappLayout.setOnClickListener(new VelbeVanClickListener
                        (this,j,2));
                velbevanHolder.messageLayout.setOnClickListener(new VelbeVanClickListener
                        (this,j,3));
                break;
            }

            default:
            {
                // Every type other than 0 lands here, so onCreateViewHolder must have built a
                // VelbeVanAltViewHolder for this cast to succeed. The card itself gets no listener
                // in this branch.
                gymowneraltHolder = (VelbeVanAltViewHolder) holder;
                ImageUtils.loadImage(AppUtils.getImageLoader(content), ((VelbeVan) list.get(j)).getPhotourl(), gymowneraltHolder.profileImage);
                String str = ((VelbeVan) list.get(j)).getName();
                gymowneraltHolder.ownerName.setText(str);
                String str2 = ((VelbeVan) list.get(j)).getPhone();
                gymowneraltHolder.mobile.setText(str2);
                String str3 = ((VelbeVan) list.get(j)).getEmail();
                gymowneraltHolder.email.setText(str3);
                String str4 = ((VelbeVan) list.get(j)).getGymname();
                gymowneraltHolder.gymName.setText(str4);
                // VelbeVanActionListener uses other codes: 0 calls, 1 opens WhatsApp, and any
                // other value sends an SMS.
                gymowneraltHolder.callLayout.setOnClickListener(new VelbeVanActionListener(this,j,0));
                gymowneraltHolder.whatsappLayout.setOnClickListener(new VelbeVanActionListener(this,j, 1));

                gymowneraltHolder.messageLayout.setOnClickListener(new VelbeVanActionListener(this,j,
                        2));
                break;
            }

        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call; for "5551234" the
     * data URI is tel:5551234. 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK. Both type branches
     * build the same intent.
     */
    public final void dial(String s)
    {
        int i= type;
        Intent intent;
        Uri uri;
        switch (i)
        {
            default:
                uri = Uri.parse((new StringBuilder("tel:")).append(s).toString());
                intent = new Intent("android.intent.action.DIAL");
                intent.setFlags(0x10000000);
                intent.setData(uri);
                context.startActivity(intent);
                break;

            case 0:
                uri = Uri.parse((new StringBuilder("tel:")).append(s).toString());
                intent = new Intent("android.intent.action.DIAL");
                intent.setFlags(0x10000000);
                intent.setData(uri);
                context.startActivity(intent);
                break;


        }

    }

    public final void filter(String s)
    {
        int i;
        ArrayList arraylist;
        List list;
        i = type;
        arraylist = allItems;
        list = items;
        switch(i) {
            default:
                s = s.toLowerCase(Locale.ENGLISH);
                i = s.length();
                // Clearing items before refilling works only because allItems is a separate list;
                // reading from it makes each filter start from the full set rather than narrowing
                // the previous result.
                list.clear();
                if(i == 0)
                {
                    list.addAll(arraylist);
                } else
                {
                    Iterator<VelbeVan> myIterator = arraylist.iterator();
                    do
                    {
                        if(!myIterator.hasNext())
                        {
                            break;
                        }

                        VelbeVan velbevan = myIterator.next();
                        if(velbevan.getEmail().toLowerCase(Locale.ENGLISH).contains(s))
                        {
                            list.add(velbevan);
                        }
                    } while(true);
                }
                // notifyDataSetChanged redraws every row, since items was replaced as a whole.
                notifyDataSetChanged();
                break;

            case 0:
                s = s.toLowerCase(Locale.ENGLISH);
                i = s.length();
                list.clear();
                if(i == 0)
                {
                    list.addAll(arraylist);
                } else
                {
                    Iterator<VelbeVan> myIterator = arraylist.iterator();
                    do
                    {
                        if(!myIterator.hasNext())
                        {
                            break;
                        }

                        VelbeVan velbevan = myIterator.next();
                        if(velbevan.getEmail().toLowerCase(Locale.ENGLISH).contains(s))
                        {
                            list.add(velbevan);
                        }
                    } while(true);
                }
                notifyDataSetChanged();
                break;
        }

    }

    /**
     * ACTION_VIEW with the type vnd.android-dir/mms-sms opens a messaging app, with the number
     * passed in the address extra rather than as a URI; no message text is prefilled.
     */
    public final void sendSms(String s)
    {
        int i = type;

        Context context1;
        Intent intent1;
        switch (i) {
            default:
                context1 = context;
                intent1 = new Intent("android.intent.action.VIEW");
                intent1.setFlags(0x10000000);
                intent1.setType("vnd.android-dir/mms-sms");
                intent1.putExtra("address", s);
                context1.startActivity(intent1);
                break;

            case 0:
                Context context = this.context;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setFlags(0x10000000);
                intent.setType("vnd.android-dir/mms-sms");
                intent.putExtra("address", s);
                context.startActivity(intent);
                break;
        }
    }
    public final void openWhatsApp(String mobile)
    {
        String countryCode;

        int i = type;
        switch (i) {
            case 0:
                countryCode = FragmentUtils.concatTwo("https://api.whatsapp.com/send?phone=", mobile);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setFlags(0x10000000);
                intent.setData(Uri.parse(countryCode));
                context.startActivity(intent);
                break;

            default:
                Context context1= context;
                countryCode = AppUtils.getCountryCode(context);
                countryCode = (new StringBuilder("https://wa.me/")).append(countryCode).append(mobile).toString();
                Intent intent1 = new Intent("android.intent.action.VIEW");
                intent1.setFlags(0x10000000);
                intent1.setData(Uri.parse(countryCode));
                context1.startActivity(intent1);
                break;
        }

    }

    /**
     * Counts items, the filtered list, not allItems, so RecyclerView only binds positions that
     * filter kept.
     */
    public final int getItemCount() {
        List<VelbeVan> list;
        int type = this.type;
        switch (type) {
            case 0:
                list=items;
                return list.size();
            default:
                list=items;
                return list.size();
        }
    }


    /**
     * The holder class follows the adapter's type, not the viewType argument, so one adapter
     * always builds one kind of holder. Both kinds inflate layout_member_gym_card without
     * attaching it, because RecyclerView attaches rows itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        int type = this.type;
        switch (type) {
            case 0:
                holder = new VelbeVanViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_member_gym_card, viewGroup, false));
                return holder;
            default:
                holder = new VelbeVanAltViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_member_gym_card, viewGroup, false));
                return holder;
        }
    }

    /**
     * This is the list on screen and the same object the constructor received.
     */
    public final List items;
    public final Context context;
    public final ArrayList allItems;
    /**
     * Fixed at construction, this selects the holder class, the listener class and the form of the
     * WhatsApp link.
     */
    public final int type;
}
