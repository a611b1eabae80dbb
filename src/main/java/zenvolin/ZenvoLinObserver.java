/*
 * Reacts to LiveData changes for the ZenvoLin screen, with the mode deciding the payload type. In
 * mode 0 it takes a Resource holding a list and rebuilds the screen's RecyclerView adapter from
 * it. In any other mode it takes a Boolean delete result. When that result is true, it clears the
 * loading state and asks the activity to load the packages again for the same member.
 */
package zenvolin;

import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import adapters.BatchAdapter;
import app.quarinix.ui.AppHelper;
import app.result.Resource;

import in.elrerel.mygym.ui.zenvolin.ZenvoLinActivity;

import java.util.List;
import java.util.Objects;

public final class ZenvoLinObserver implements Observer {

    public final int mode;
    public final ZenvoLinActivity activity;

    public ZenvoLinObserver(ZenvoLinActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0: {
                Resource resource = (Resource) o;
                // Only status 2 is handled, and any other status leaves the current list
                // unchanged.
                if (resource.status == 2) {
                    List data = (List) resource.data;
                    Objects.requireNonNull(data);
                    if (data.size() == 0) {
                        // The snackbar is posted through a Handler, so it appears on a later pass
                        // of the current thread's message loop. An empty list still gets an
                        // adapter below, which leaves the list with no rows.
                        new Handler().post(() -> Snackbar.make(activity.rootLayout, "No package found", Snackbar.LENGTH_LONG).show());
                    }
                    List packages = (List) resource.data;
                    activity.adapter = new BatchAdapter(activity, packages, 1);
                    RecyclerView recyclerView = activity.recyclerView;
                    // A fresh layout manager and adapter are set on every successful load.
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
                    activity.recyclerView.setAdapter(activity.adapter);
                }
                return;
            }
            default: {
                Boolean deleted = (Boolean) o;
                if (deleted) {
                    RelativeLayout rootLayout = activity.rootLayout;
                    AppHelper.hideLoader(activity.rotateLoading, activity.loadingLayout);
                    // getCurrentFocus can be null when no view has focus. The exception that
                    // follows is swallowed, so the snackbar and the reload still run.
                    try {
                        ((InputMethodManager) activity.getSystemService("input_method"))
                                .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                        // no focused view to hide the keyboard from
                    }
                    Snackbar.make(rootLayout, "Deleted", 0).show();
                    activity.loadPackages(activity.member.getMemberId());
                }
                return;
            }
        }
    }
}
