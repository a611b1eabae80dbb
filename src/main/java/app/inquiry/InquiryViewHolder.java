/*
 * Holds the views of one inquiry list row, looked up by id once when the holder is made, so
 * binding code can fill text and attach click handlers without repeated lookups. Each cast assumes
 * the view with that id in the row layout has the cast type; any other type throws
 * ClassCastException in the constructor. If an id is missing from the layout, findViewById returns
 * null and that field stays null.
 */
package app.inquiry;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.elrerel.quarinix.R;

public final class InquiryViewHolder extends RecyclerView.ViewHolder {
   public final TextView nameView;
   public final TextView dateView;
   public final TextView emailView;
   public final TextView mobileView;
   public final LinearLayout callLayout;
   public final LinearLayout whatsappLayout;
   public final LinearLayout messageLayout;
   public final LinearLayout deleteLayout;
   public final TextView addAsMemberView;
   public final TextView commentView;

   public InquiryViewHolder(View itemView) {
      super(itemView);
      View view = itemView.findViewById(R.id.tv_name);
      this.nameView = (TextView)view;
      view = itemView.findViewById(R.id.tv_date);
      this.dateView = (TextView)view;
      view = itemView.findViewById(R.id.tv_email);
      this.emailView = (TextView)view;
      view = itemView.findViewById(R.id.tv_mobile);
      this.mobileView = (TextView)view;
      view = itemView.findViewById(R.id.callLayout);
      this.callLayout = (LinearLayout)view;
      view = itemView.findViewById(R.id.whatsappLayout);
      this.whatsappLayout = (LinearLayout)view;
      view = itemView.findViewById(R.id.messageLayout);
      this.messageLayout = (LinearLayout)view;
      view = itemView.findViewById(R.id.deleteLayout);
      this.deleteLayout = (LinearLayout)view;
      view = itemView.findViewById(R.id.tv_add_as_member);
      this.addAsMemberView = (TextView)view;
      view = itemView.findViewById(R.id.commentTv);
      this.commentView = (TextView)view;
   }
}
