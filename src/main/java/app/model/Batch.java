/*
 * Serializable record of one batch: its id, the gymownerid it belongs to, its name, and its in and
 * out times, all kept as unparsed strings with no checks.
 */
package app.model;

import java.io.Serializable;

public final class Batch implements Serializable {

    private String batchId;
    private String gymownerid;
    private String batchName;
    private String batchInTime;
    private String batchOutTime;

    /**
     * Every argument is a String, so passing them in the wrong order still compiles; the order is
     * batchId, gymownerid, batchName, in time, out time.
     */
    public Batch(String batchId,String gymownerid,String batchName,String batchInTime,String batchOutTime)
    {
        this.batchId = batchId;
        this.gymownerid = gymownerid;
        this.batchName = batchName;
        this.batchInTime = batchInTime;
        this.batchOutTime = batchOutTime;

    }

    /**
     * Leaves every field null until setters fill it.
     */
    public Batch()
    {
             //NO-ARGS
    }


    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    /**
     * Times come back exactly as stored; no format is applied.
     */
    public String getBatchInTime() {
        return batchInTime;
    }

    public void setBatchInTime(String batchInTime) {
        this.batchInTime = batchInTime;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getBatchOutTime() {
        return batchOutTime;
    }

    public void setBatchOutTime(String batchOutTime) {
        this.batchOutTime = batchOutTime;
    }

    public String getGymownerid() {
        return gymownerid;
    }

    public void setGymownerid(String gymownerid) {
        this.gymownerid = gymownerid;
    }
}
