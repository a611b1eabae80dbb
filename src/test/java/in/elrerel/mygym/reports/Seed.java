/*
 * Test fixtures that fill Member, PelraRioBill and MemberService objects and write each to a
 * top-level Firestore collection. After each write they run the main looper, so the write has
 * finished before the helper returns. Dates are day offsets from today, passed through
 * AppDriver.date. Every member gets the same phone and country code, which the SMS check relies
 * on.
 */
package in.elrerel.mygym.reports;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Date;

import app.model.Member;
import app.model.MemberService;
import app.model.PelraRioBill;
import in.elrerel.mygym.AppDriver;

/** Writes members and bills of an owner into the Firestore stand-in, with the fields the app reads. */
public final class Seed {
    private Seed() {
    }

    public static Member member(String ownerId, String name, int expiresInDays, String dob, boolean blocked) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        Member member = new Member();
        // The id is taken from a fresh document reference, so the returned member carries the id
        // that the set below writes under.
        member.setMemberId(db.collection("members").document().getId());
        member.setGymownerid(ownerId);
        member.setName(name);
        member.setPhone("9000000001");
        member.setCountryCode("+91");
        member.setEdate(AppDriver.date(expiresInDays));
        member.setDob(dob);
        member.setIsBlocked(blocked);
        member.setCreatedAt(new Date());
        db.collection("members").document(member.getMemberId()).set(member);
        AppDriver.idle();
        return member;
    }

    public static void bill(String ownerId, String memberId, int total, int paid, int admission, String pdate) {
        PelraRioBill bill = new PelraRioBill();
        bill.setVelbevanId(ownerId);
        bill.setMemberId(memberId);
        bill.setTamount(String.valueOf(total));
        bill.setPamount(String.valueOf(paid));
        // The due amount is derived rather than passed in. For example, 2000 total and 1000 paid
        // store 1000.
        bill.setDamount(String.valueOf(total - paid));
        bill.setAdmissionFee(admission);
        bill.setPdate(pdate);
        // add stores the bill under a generated id, so bills are found by field, not by id.
        FirebaseFirestore.getInstance().collection("member-packages").add(bill);
        AppDriver.idle();
    }

    public static void service(String ownerId, String memberId, int total, int paid, String pdate) {
        MemberService service = new MemberService();
        service.setVelbevanId(ownerId);
        service.setMemberId(memberId);
        service.setTamount(String.valueOf(total));
        service.setPamount(String.valueOf(paid));
        service.setPdate(pdate);
        FirebaseFirestore.getInstance().collection("member-services").add(service);
        AppDriver.idle();
    }
}
