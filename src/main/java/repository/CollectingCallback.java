/*
 * Snapshot callback: it replaces the shared list's contents with every document mapped to a
 * TemplateModel, then posts that list as a success.
 */
package repository;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

import app.model.TemplateModel;
import app.result.ResultLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Collects the documents of a query snapshot into the list and posts the list. Kind 7 reads the
 * gym owner's message templates.
 */
public final class CollectingCallback extends Lambda implements Function1 {
    public final int kind;
    /**
     * This list is shared across calls and is cleared on each snapshot, so repeated snapshots do
     * not pile up duplicates.
     */
    public final ArrayList list;
    public final ResultLiveData liveData;

    public CollectingCallback(int kind, ArrayList list, ResultLiveData liveData) {
        super(1);
        this.kind = kind;
        this.list = list;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object result) {
        QuerySnapshot snapshot = (QuerySnapshot) result;
        list.clear();
        for (QueryDocumentSnapshot document : snapshot) {
            // kind is not read in this method: every document is mapped to TemplateModel.
            list.add(document.toObject(TemplateModel.class));
        }
        // The same list instance is posted on every call.
        liveData.postSuccess(list);
        return Unit.INSTANCE;
    }
}
