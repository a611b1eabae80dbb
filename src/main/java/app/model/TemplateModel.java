/*
 * Parcelable message template with an id, a title, a message body and a checked flag for
 * selection. checked is parcelled as an int, 1 for true and 0 for false, and any non-zero value
 * reads back as true. The order id, title, checked, message must match in both directions.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A message template (gymowners/{uid}/messageTemplates/{id}). */
public final class TemplateModel implements Parcelable {
    public static final Parcelable.Creator<TemplateModel> CREATOR = new GymServiceParcelCreator(null);

    private String id, title, message;
    /**
     * False for templates built with the empty constructor until setChecked changes it.
     */
    private boolean checked;

    public TemplateModel() {
    }

    public TemplateModel(Parcel in) {
        id = in.readString();
        title = in.readString();
        checked = in.readInt() != 0;
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(title);
        out.writeInt(checked ? 1 : 0);
        out.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() { return id; }
    public void setId(String v) { id = v; }
    public String getTitle() { return title; }
    public void setTitle(String v) { title = v; }
    public String getMessage() { return message; }
    public void setMessage(String v) { message = v; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean v) { checked = v; }
}
