/*
 * Handles taps on a row of a VelbeVanAdapter whose type is 0. On each click it fetches the item at
 * the stored position from the adapter's current items. It then either opens the activation screen
 * for that item or passes its phone number to the adapter's dial, openWhatsApp or sendSms.
 */
package app.velbevan;

import android.content.Intent;
import android.view.View;

import app.model.VelbeVan;

import in.elrerel.mygym.member.ActivateGymActivity;

public final class VelbeVanClickListener
    implements android.view.View.OnClickListener
{
    public final void onClick(View view)
    {
        int i;
        VelbeVanAdapter gymowneradapter;
        i = action;
        gymowneradapter = adapter;

        switch(i) {
            default:
                gymowneradapter.sendSms(((VelbeVan)gymowneradapter.items.get(position)).getPhone());
                break;
            case 1:
                gymowneradapter.dial(((VelbeVan)gymowneradapter.items.get(position)).getPhone());
                break;
            case 0:
                // Code 0 starts ActivateGymActivity with the whole tapped item under the key
                // "velbevan"; FLAG_ACTIVITY_NEW_TASK lets the start work from any Context.
                Intent intent = new Intent(gymowneradapter.context, ActivateGymActivity.class);
                intent.setFlags(0x10000000);
                intent.putExtra("velbevan", (VelbeVan)gymowneradapter.items.get(position));
                gymowneradapter.context.startActivity(intent);
                break;
            case 2:
                gymowneradapter.openWhatsApp(((VelbeVan)gymowneradapter.items.get(position)).getPhone());
                break;
        }
        return;
    }

    /**
     * Arguments come as adapter, position, then action code, which differs from the field order.
     */
    public VelbeVanClickListener(VelbeVanAdapter gymowneradapter, int i, int j)
    {
        action = j;
        adapter = gymowneradapter;
        position = i;
    }

    public final int action;
    public final VelbeVanAdapter adapter;
    public final int position;

}
