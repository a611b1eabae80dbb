package in.elrerel.mygym.plans;

import static in.elrerel.mygym.AppDriver.*;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

import in.elrerel.quarinix.R;

/** Steps shared by the plan, inquiry and template tests. */
public final class Rows {
    private Rows() {
    }

    /** A new owner's Home -> Gym tab -> a menu row; returns the screen it opens. */
    public static Activity gymRow(int rowId) throws Exception {
        Activity home = newOwnerHome(30);
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.gym);
        idle();
        click(home, rowId);
        return next(home);
    }

    /** Lays a list out and returns its row (or the view with viewId in it). */
    public static View row(Activity activity, int listId, int position, int viewId) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return viewId == 0 ? row : row.findViewById(viewId);
    }

    public static void tapRow(Activity activity, int listId, int position, int viewId) {
        row(activity, listId, position, viewId).performClick();
        idle();
    }

    /** The documents under gymowners/{signed-in owner}/{path}. */
    public static List<DocumentSnapshot> ownerDocs(String path) {
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance().collection("gymowners/" + uid + "/" + path).get();
        idle();
        return task.getResult().getDocuments();
    }
}
