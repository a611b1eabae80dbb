package trainer;

import app.model.Trainer;

/**
 * Listener of a trainer list row (PeopleAdapter kind 1): a tap on the row, and a confirmed delete.
 * The member side only lists trainers, so delete does nothing there.
 */
public interface ServiceManager {
    void onItemClick(Trainer trainer, int position);

    default void onDeleteTrainer(Trainer trainer, int position) {
    }
}
