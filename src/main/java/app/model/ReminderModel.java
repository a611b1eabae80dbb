/*
 * Holds a member's reminder both as display strings and as nullable integer date and time parts,
 * plus a nullable event id. It can travel as a Parcelable, as the member menu does through a
 * bundle, or be Java-serialized. The Parcel constructor must read exactly the order writeToParcel
 * writes: six strings, then ten Integers, then the Long.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A member's calendar reminder: title, text, start and end as strings and as their parts, and the
 * id of the calendar event written for it.
 */
public final class ReminderModel implements Parcelable, Serializable {
    public static final Parcelable.Creator<ReminderModel> CREATOR = new PelraRioBillCreator(null);

    /**
     * The strings are the display form. Nothing here keeps them in step with the numeric parts, so
     * a setter on one side leaves the other unchanged.
     */
    private String title, description, startDate, endDate, startTime, endTime;
    /**
     * Boxed Integers let an unset part stay null, because writeValue and readValue carry a type
     * marker that preserves null, which writeInt could not.
     */
    private Integer startYear, startMonth, startDay, endYear, endMonth, endDay, startHour, startMin, endHour, endMin;
    /**
     * Null until set; it is parcelled last.
     */
    private Long eventId;

    public ReminderModel() {
    }

    public ReminderModel(Parcel in) {
        title = in.readString();
        description = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        // Each readValue returns null when null was written. The order is start year, month and
        // day, end year, month and day, start hour and minute, then end hour and minute, matching
        // the array in writeToParcel.
        startYear = (Integer) in.readValue(Integer.class.getClassLoader());
        startMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        startDay = (Integer) in.readValue(Integer.class.getClassLoader());
        endYear = (Integer) in.readValue(Integer.class.getClassLoader());
        endMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        endDay = (Integer) in.readValue(Integer.class.getClassLoader());
        startHour = (Integer) in.readValue(Integer.class.getClassLoader());
        startMin = (Integer) in.readValue(Integer.class.getClassLoader());
        endHour = (Integer) in.readValue(Integer.class.getClassLoader());
        endMin = (Integer) in.readValue(Integer.class.getClassLoader());
        // The cast must match the Long written by writeValue; any other boxed type in that slot
        // would fail here with ClassCastException.
        eventId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(description);
        out.writeString(startDate);
        out.writeString(endDate);
        out.writeString(startTime);
        out.writeString(endTime);
        // This array order is the parcel format. Because all ten are Integers, reordering it or
        // the reads in the Parcel constructor would swap fields silently, e.g. startMonth landing
        // in startYear.
        for (Integer v : new Integer[]{startYear, startMonth, startDay, endYear, endMonth, endDay, startHour, startMin, endHour, endMin}) {
            out.writeValue(v);
        }
        out.writeValue(eventId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() { return title; }
    public void setTitle(String v) { title = v; }
    public String getDescription() { return description; }
    public void setDescription(String v) { description = v; }
    public String getStartDate() { return startDate; }
    public void setStartDate(String v) { startDate = v; }
    public String getEndDate() { return endDate; }
    public void setEndDate(String v) { endDate = v; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String v) { startTime = v; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String v) { endTime = v; }
    public Integer getStartYear() { return startYear; }
    public void setStartYear(Integer v) { startYear = v; }
    public Integer getStartMonth() { return startMonth; }
    public void setStartMonth(Integer v) { startMonth = v; }
    public Integer getStartDay() { return startDay; }
    public void setStartDay(Integer v) { startDay = v; }
    public Integer getEndYear() { return endYear; }
    public void setEndYear(Integer v) { endYear = v; }
    public Integer getEndMonth() { return endMonth; }
    public void setEndMonth(Integer v) { endMonth = v; }
    public Integer getEndDay() { return endDay; }
    public void setEndDay(Integer v) { endDay = v; }
    public Integer getStartHour() { return startHour; }
    public void setStartHour(Integer v) { startHour = v; }
    public Integer getStartMin() { return startMin; }
    public void setStartMin(Integer v) { startMin = v; }
    public Integer getEndHour() { return endHour; }
    public void setEndHour(Integer v) { endHour = v; }
    public Integer getEndMin() { return endMin; }
    public void setEndMin(Integer v) { endMin = v; }
    public Long getEventId() { return eventId; }
    public void setEventId(Long v) { eventId = v; }
}
