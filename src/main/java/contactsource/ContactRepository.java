package contactsource;

import android.app.Application;
import android.content.Context;

/** Device contacts source: the application context whose content resolver is queried. */
public final class ContactRepository {
    public final Context context;

    public ContactRepository(Application application) {
        this.context = application;
    }
}
