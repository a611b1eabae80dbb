/*
 * Implements a one-argument Kotlin function that forwards operation outcomes into a single
 * ResultLiveData, with the kind index deciding how. Kinds 0 to 9 take a Resource and go to
 * handleResult. Kinds 16 to 21 take a QuerySnapshot and go to handleQuerySnapshot, which maps each
 * document to a model carrying its document id. Kinds 10 to 15, 22 and any other value ignore the
 * argument and go to signalSuccess. Each call posts to result at most once, and some failure or
 * null paths post nothing.
 */
package app.gym.callbacks;

import app.model.Member;
import app.model2.SubscriptionTypeModel;

public final class PlanQueryHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    // Selects which callback this instance performs.
    public final int kind;
    /**
     * The only output channel. Depending on kind, handlers post TRUE, FALSE, a list, a raw
     * snapshot, an error or a whole resource to it.
     */
    public final app.result.ResultLiveData result;

    /**
     * Passes arity 1 to Lambda. The same instance can be invoked repeatedly and posts on each
     * call.
     */
    public PlanQueryHandler(app.result.ResultLiveData result, int kind) {
        super(1);
        this.kind = kind;
        this.result = result;
    }

    /**
     * The argument is cast according to kind, so passing the wrong type throws ClassCastException
     * before anything is posted. Every path returns Unit.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object argument) {
        switch (this.kind) {
            // Kinds 0 to 9 all delegate to handleResult, which switches on kind again to pick the
            // posting rule.
            case 0: {
                handleResult((app.result.Resource) argument);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                handleResult((app.result.Resource) argument);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                handleResult((app.result.Resource) argument);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                handleResult((app.result.Resource) argument);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                handleResult((app.result.Resource) argument);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                handleResult((app.result.Resource) argument);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                handleResult((app.result.Resource) argument);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                handleResult((app.result.Resource) argument);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                handleResult((app.result.Resource) argument);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                handleResult((app.result.Resource) argument);
                return kotlin.Unit.INSTANCE;
            }
            // Kinds 10 to 15 ignore the argument entirely, so even a null argument leads to a
            // success post.
            case 10: {
                signalSuccess();
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                signalSuccess();
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                signalSuccess();
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                signalSuccess();
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                signalSuccess();
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                signalSuccess();
                return kotlin.Unit.INSTANCE;
            }
            // Kinds 16 to 21 require the argument to be a QuerySnapshot or null. How null is
            // treated differs by kind.
            case 16: {
                handleQuerySnapshot((com.google.firebase.firestore.QuerySnapshot) argument);
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                handleQuerySnapshot((com.google.firebase.firestore.QuerySnapshot) argument);
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                handleQuerySnapshot((com.google.firebase.firestore.QuerySnapshot) argument);
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                handleQuerySnapshot((com.google.firebase.firestore.QuerySnapshot) argument);
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                handleQuerySnapshot((com.google.firebase.firestore.QuerySnapshot) argument);
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                handleQuerySnapshot((com.google.firebase.firestore.QuerySnapshot) argument);
                return kotlin.Unit.INSTANCE;
            }
            // Kind 22 and any unlisted kind, negatives included, also end in signalSuccess.
            case 22: {
                signalSuccess();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                signalSuccess();
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Every branch posts Boolean TRUE, so the outcome is the same whatever kind reaches this
     * method. The split by kind only mirrors invoke.
     */
    public final void signalSuccess() {
        switch (this.kind) {
            case 10: {
                this.result.postSuccess(java.lang.Boolean.TRUE);
                return;
            }
            case 11: {
                this.result.postSuccess(java.lang.Boolean.TRUE);
                return;
            }
            case 12: {
                this.result.postSuccess(java.lang.Boolean.TRUE);
                return;
            }
            case 13: {
                this.result.postSuccess(java.lang.Boolean.TRUE);
                return;
            }
            case 14: {
                this.result.postSuccess(java.lang.Boolean.TRUE);
                return;
            }
            case 15: {
                this.result.postSuccess(java.lang.Boolean.TRUE);
                return;
            }
            case 22: {
                this.result.postSuccess(java.lang.Boolean.TRUE);
                return;
            }
            default: {
                this.result.postSuccess(java.lang.Boolean.TRUE);
                return;
            }
        }
    }

    /**
     * Each mapping branch builds a new list in snapshot order, copies the document id into each
     * model and posts the list. Kinds 16, 19, 20 and 21 post an empty list for a null or empty
     * snapshot.
     */
    public final void handleQuerySnapshot(com.google.firebase.firestore.QuerySnapshot snapshot) {
        switch (this.kind) {
            case 16: {
                // Holds SubscriptionTypeModel objects for kind 16.
                java.util.ArrayList diets = new java.util.ArrayList();
                if ((snapshot != null) && (!snapshot.isEmpty())) {
                    for (com.google.firebase.firestore.DocumentSnapshot doc : snapshot) {
                        java.lang.Object obj = doc.toObject(SubscriptionTypeModel.class);
                        // If toObject yields null, this check throws, and the list built so far is
                        // never posted.
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "doc.toObject(SubscriptionTypeModel::class.java)");
                        app.model2.SubscriptionTypeModel dietPlanModel = (app.model2.SubscriptionTypeModel) obj;
                        java.lang.String it = doc.getId();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "doc.id");
                        dietPlanModel.setId(it);
                        diets.add(dietPlanModel);
                    }
                }
                this.result.postSuccess(diets);
                return;
            }
            case 17: {
                // Kind 17 passes the raw snapshot through unchanged. A null snapshot posts
                // nothing, so observers see no update for that call.
                if (snapshot != null) {
                    this.result.postSuccess(snapshot);
                    return;
                }
                return;
            }
            case 18: {
                // Unlike kind 20, kind 18 throws on a null snapshot rather than posting. An empty
                // snapshot posts an empty list and returns before the loop.
                kotlin.jvm.internal.Intrinsics.checkNotNull(snapshot);
                if (snapshot.size() == 0) {
                    this.result.postSuccess(new java.util.ArrayList());
                    return;
                }
                java.util.ArrayList pelraRioPlanModels = new java.util.ArrayList();
                for (com.google.firebase.firestore.DocumentSnapshot document : snapshot) {
                    // Each document becomes a PelraRioBill whose PelraRioId is set to the document
                    // id.
                    java.lang.Object obj = document.toObject(app.model.PelraRioBill.class);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "doc.toObject(PelraRioPlan::class.java)");
                    app.model.PelraRioBill pelraRioPlan = (app.model.PelraRioBill) obj;
                    pelraRioPlan.setPelraRioId(document.getId());
                    pelraRioPlanModels.add(pelraRioPlan);
                }
                this.result.postSuccess(pelraRioPlanModels);
                return;
            }
            case 19: {
                // Kind 19 maps documents to Member and sets each memberId to the document id,
                // matching how other code looks members up by id.
                java.util.ArrayList members = new java.util.ArrayList();
                if ((snapshot != null) && (!snapshot.isEmpty())) {
                    for (com.google.firebase.firestore.DocumentSnapshot doc : snapshot) {
                        java.lang.Object obj = doc.toObject(Member.class);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "doc.toObject(Member::class.java)");
                        Member member = (Member) obj;
                        member.setMemberId(doc.getId());
                        members.add(member);
                    }
                }
                this.result.postSuccess(members);
                return;
            }
            case 20: {
                // Same mapping as kind 18, but tolerant of a null snapshot: null or empty both
                // post an empty list.
                java.util.ArrayList pelraRioPlanModels = new java.util.ArrayList();
                if ((snapshot != null) && (!snapshot.isEmpty())) {
                    for (com.google.firebase.firestore.DocumentSnapshot document : snapshot) {
                        java.lang.Object obj = document.toObject(app.model.PelraRioBill.class);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "doc.toObject(PelraRioPlan::class.java)");
                        app.model.PelraRioBill pelraRioPlan = (app.model.PelraRioBill) obj;
                        pelraRioPlan.setPelraRioId(document.getId());
                        pelraRioPlanModels.add(pelraRioPlan);
                    }
                }
                this.result.postSuccess(pelraRioPlanModels);
                return;
            }
            default: {
                // Reached from invoke only for kind 21. Maps documents to MemberService and sets
                // each service id to the document id.
                java.util.ArrayList memberServicePlanModels = new java.util.ArrayList();
                if ((snapshot != null) && (!snapshot.isEmpty())) {
                    for (com.google.firebase.firestore.DocumentSnapshot document : snapshot) {
                        java.lang.Object obj = document.toObject(app.model.MemberService.class);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "doc.toObject(MemberServicePlan::class.java)");
                        app.model.MemberService memberServicePlan = (app.model.MemberService) obj;
                        memberServicePlan.setMemberServiceId(document.getId());
                        memberServicePlanModels.add(memberServicePlan);
                    }
                }
                this.result.postSuccess(memberServicePlanModels);
                return;
            }
        }
    }

    // A status of 2 marks a successful resource.
    public final void handleResult(app.result.Resource<?> resource) {
        // A null resource reads as status 0, so it takes the failure path of its kind with a null
        // error where one is posted.
        switch (this.kind) {
            case 0: {
                // Kinds 0, 2, 3 and 4 post TRUE on success and otherwise post the resource's own
                // error value directly.
                if ((resource != null ? resource.status : 0) == 2) {
                    this.result.postSuccess(java.lang.Boolean.TRUE);
                    return;
                } else {
                    this.result.postError(resource != null ? resource.error : null);
                    return;
                }
            }
            case 1: {
                // Kinds 1 and 5 forward the resource as it is, null included, leaving observers to
                // interpret its status.
                this.result.postResource(resource);
                return;
            }
            case 2: {
                if ((resource != null ? resource.status : 0) == 2) {
                    this.result.postSuccess(java.lang.Boolean.TRUE);
                    return;
                } else {
                    this.result.postError(resource != null ? resource.error : null);
                    return;
                }
            }
            case 3: {
                if ((resource != null ? resource.status : 0) == 2) {
                    this.result.postSuccess(java.lang.Boolean.TRUE);
                    return;
                } else {
                    this.result.postError(resource != null ? resource.error : null);
                    return;
                }
            }
            case 4: {
                if ((resource != null ? resource.status : 0) == 2) {
                    this.result.postSuccess(java.lang.Boolean.TRUE);
                    return;
                } else {
                    this.result.postError(resource != null ? resource.error : null);
                    return;
                }
            }
            case 5: {
                this.result.postResource(resource);
                return;
            }
            case 6: {
                // Kind 6 never posts an error. A failure becomes a success value of FALSE, so
                // observers only ever receive a Boolean.
                this.result.postSuccess(((resource != null ? resource.status : 0) == 2 ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE));
                return;
            }
            case 7: {
                if ((resource != null ? resource.status : 0) == 2) {
                    this.result.postSuccess(java.lang.Boolean.TRUE);
                    return;
                } else {
                    // Kinds 7 and 8 wrap the error value in a new Exception before posting,
                    // instead of posting it directly as kinds 0 and 2 to 4 do.
                    this.result.postError(new java.lang.Exception(resource != null ? resource.error : null));
                    return;
                }
            }
            case 8: {
                if ((resource != null ? resource.status : 0) == 2) {
                    this.result.postSuccess(java.lang.Boolean.TRUE);
                    return;
                } else {
                    this.result.postError(new java.lang.Exception(resource != null ? resource.error : null));
                    return;
                }
            }
            default: {
                // Reached from invoke only for kind 9. It posts TRUE on success, while a failed or
                // null resource leaves result unchanged.
                if ((resource != null ? resource.status : 0) == 2) {
                    this.result.postSuccess(java.lang.Boolean.TRUE);
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
