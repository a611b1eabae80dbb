/*
 * Serializable bean for a gym package, with id, owner id, name, amount and duration all kept as
 * strings. The implicit no-argument constructor and the paired getters and setters let it be
 * filled property by property, and Serializable lets it travel as a single value.
 */
package app.model;

import java.io.Serializable;

/** A gym's package (Firestore "packages"). */
public final class PackageModel implements Serializable {
    private String packageid, gymownerid, packagename, amount, duration;

    public String getPackageid() { return packageid; }
    public void setPackageid(String v) { packageid = v; }
    public String getGymownerid() { return gymownerid; }
    public void setGymownerid(String v) { gymownerid = v; }
    public String getPackagename() { return packagename; }
    public void setPackagename(String v) { packagename = v; }
    public String getAmount() { return amount; }
    public void setAmount(String v) { amount = v; }
    public String getDuration() { return duration; }
    public void setDuration(String v) { duration = v; }
}
