package plans;

import app.model.PelraRioBill;

/**
 * A member's package bill rows: delete a bill, or open its payment editor.
 */
public interface MemberPlanListener {
    void onPlanDeleted(PelraRioBill plan);

    void openUpdatePackage(PelraRioBill plan, int position);
}
