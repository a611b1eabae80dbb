/*
 * Empty subclass that adds nothing and takes all its behaviour from BaseCardAdapter.
 */
package app.ui.cards;

public class MemberServiceCardAdapter extends BaseCardAdapter {

}
