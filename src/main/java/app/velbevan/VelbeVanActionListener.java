/*
 * Handles taps on the call, WhatsApp and message areas of a VelbeVanAdapter row whose type is not
 * 0. On each click it looks up the item at the stored position in the adapter's current items,
 * takes its phone number and hands it to the adapter's dial, openWhatsApp or sendSms.
 */
package app.velbevan;

import android.view.View;

import app.model.VelbeVan;

public final class VelbeVanActionListener
    implements android.view.View.OnClickListener
{


    public final void onClick(View view)
    {
        int i;
        VelbeVanAdapter gymowneradapter;
        i = action;
        gymowneradapter = adapter;
        switch(i)
        {
            case 1:
                gymowneradapter.openWhatsApp(((VelbeVan)gymowneradapter.items.get(position)).getPhone());
                break;
            case 0:

                gymowneradapter.dial(((VelbeVan)gymowneradapter.items.get(position)).getPhone());
                break;
            default:
                gymowneradapter.sendSms(((VelbeVan)gymowneradapter.items.get(position)).getPhone());
                break;
        }
        return;

    }

    /**
     * Arguments come as adapter, position, then action code, which is not the order the fields are
     * declared in.
     */
    public VelbeVanActionListener(VelbeVanAdapter gymowneradapter, int i, int j)
    {
        action = j;
        adapter = gymowneradapter;
        position = i;
    }

    public final int action;
    public final VelbeVanAdapter adapter;
    public final int position;
}
