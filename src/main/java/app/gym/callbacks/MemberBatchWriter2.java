/*
 * Supplies the body of a Firestore batched write that stores a member document and its
 * member-service document together. The caller runs it inside a batch, so both writes commit or
 * fail as one unit.
 */
package app.gym.callbacks;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.WriteBatch;

import app.model.Member;
import app.model.MemberService;

public final class MemberBatchWriter2 implements WriteBatch.Function {
    public final int kind;
    public final DocumentReference memberIdRef;
    public final Member member;
    public final DocumentReference memberServiceRef;
    public final MemberService memberServicePlan;

    public MemberBatchWriter2(DocumentReference memberIdRef, Member member, DocumentReference memberServiceRef, MemberService memberService, int kind) {
        this.kind = kind;
        this.memberIdRef = memberIdRef;
        this.member = member;
        this.memberServiceRef = memberServiceRef;
        this.memberServicePlan = memberService;
    }

    @Override
    public final void apply(WriteBatch writeBatch) {
        // Both branches make the same two calls in the same order, whatever the value of kind.
        switch (this.kind) {
            case 0:
                // A set without merge options replaces the whole document at the reference with
                // the given object, rather than updating individual fields.
                writeBatch.set(this.memberIdRef, this.member);
                writeBatch.set(this.memberServiceRef, this.memberServicePlan);
                return;
            default:
                writeBatch.set(this.memberIdRef, this.member);
                writeBatch.set(this.memberServiceRef, this.memberServicePlan);
                return;
        }
    }
}
