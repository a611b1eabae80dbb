/*
 * Receives edit, delete and status-change actions for a member, with the row position for edit and
 * delete.
 */
package app.gym.handlers;

import app.model.Member;

public interface PlanActionCallback {
    void onStatusChanged(int status, Member member);

    void onEdit(int position, Member member);

    void onDelete(int position, Member member);
}
