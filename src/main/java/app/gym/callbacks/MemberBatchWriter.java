/*
 * Adds a member document and its package document to a Firestore WriteBatch, in that order,
 * wherever a WriteBatch.Function is expected, such as FirebaseFirestore.runBatch. All four targets
 * are captured at construction but null-checked only when apply runs. Both switch branches perform
 * the same two sets; mode changes only the parameter names reported when a check fails.
 */
package app.gym.callbacks;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.WriteBatch;

import app.model.Member;
import app.model.PelraRioBill;

import kotlin.jvm.internal.Intrinsics;

public final class MemberBatchWriter implements WriteBatch.Function {
    public final int mode;

    public final DocumentReference memberIdRef;
    public final Member member;
    public final DocumentReference pelraRioRef;
    public final PelraRioBill pelraRioPlan;

    @Override
    public final void apply(WriteBatch batch) {
        // A null captured value or a null batch throws before either set, so the batch never ends
        // up holding only the member.
        switch (this.mode) {
            case 0:
                DocumentReference memberRef = this.memberIdRef;
                Member member = this.member;
                DocumentReference pkgRef = this.pelraRioRef;
                PelraRioBill pkg = this.pelraRioPlan;
                Intrinsics.checkNotNullParameter(memberRef, "$memberIdRef");
                Intrinsics.checkNotNullParameter(member, "$member");
                Intrinsics.checkNotNullParameter(pkgRef, "$pelraRioPlanRef");
                Intrinsics.checkNotNullParameter(pkg, "$pelraRioPlan");
                Intrinsics.checkNotNullParameter(batch, "it");
                // Each set replaces the whole document. Nothing here links the member to the
                // package, so any ids that connect them must already be set on both objects.
                batch.set(memberRef, member);
                batch.set(pkgRef, pkg);
                return;
            default:
                DocumentReference memberRef2 = this.memberIdRef;
                Member member2 = this.member;
                DocumentReference pkgRef2 = this.pelraRioRef;
                PelraRioBill pkg2 = this.pelraRioPlan;
                Intrinsics.checkNotNullParameter(memberRef2, "$memberIdRef");
                Intrinsics.checkNotNullParameter(member2, "$member");
                Intrinsics.checkNotNullParameter(pkgRef2, "$pelraRioRef");
                Intrinsics.checkNotNullParameter(pkg2, "$pelraRioPlan");
                Intrinsics.checkNotNullParameter(batch, "batch");
                batch.set(memberRef2, member2);
                batch.set(pkgRef2, pkg2);
                return;
        }
    }

    /**
     * The argument order is reference, object, reference, object; swapping them pairs a document
     * with the wrong data.
     */
    public MemberBatchWriter(DocumentReference memberIdRef, Member member, DocumentReference pelraRioRef,
                             PelraRioBill pelraRioPlan, int mode) {
        this.mode = mode;
        this.memberIdRef = memberIdRef;
        this.member = member;
        this.pelraRioRef = pelraRioRef;
        this.pelraRioPlan = pelraRioPlan;
    }
}
