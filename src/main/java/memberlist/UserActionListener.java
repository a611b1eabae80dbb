package memberlist;

import app.model.Member;

/** The member list screen: WhatsApp (0) or SMS (1) for a member row. */
public interface UserActionListener {
    void onMemberAction(int type, Member member);
}
