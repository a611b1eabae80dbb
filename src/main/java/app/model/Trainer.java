/*
 * Holds one trainer's details as Strings: ids for the trainer and the owning gym, contact fields,
 * the doj and dob dates, salary, address, photo link and country code. It is built whole by the
 * eleven-argument constructor or empty and filled by setters. It is Serializable so the object can
 * be passed as one unit. Dates and salary are plain text, so parsing or arithmetic is up to the
 * caller, and nothing is checked on the way in.
 */
package app.model;

import java.io.Serializable;

public final class Trainer implements Serializable {


    private String trainerId;
    /**
     * Links the trainer to the gym owner record by that owner's id.
     */
    private String gymownerid;
    private String name;
    private String phone;
    private String email;
    private String doj;
    private String dob;
    private String salary;
    private String address;
    private String photourl;
    /**
     * Kept apart from phone, so a full number is formed by combining the two.
     */
    private String countryCode;

    /**
     * The arguments follow the field order, and all are Strings. A swap such as dob for doj still
     * compiles and silently stores the values in the wrong fields.
     */
    public Trainer(String trainerId, String gymownerid, String name, String phone, String email, String doj, String dob, String salary, String address, String photourl, String countryCode) {
        this.trainerId=trainerId;
        this.gymownerid=gymownerid;
        this.name=name;
        this.phone=phone;
        this.email=email;
        this.doj=doj;
        this.dob=dob;
        this.salary=salary;
        this.address=address;
        this.photourl=photourl;
        this.countryCode=countryCode;

    }
    /**
     * Leaves every field null until its setter is called.
     */
    public Trainer() {
    }

    public String getAddress() {
        return address;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDob() {
        return dob;
    }

    public String getDoj() {
        return doj;
    }

    public String getEmail() {
        return email;
    }

    public String getGymownerid() {
        return gymownerid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhotourl() {
        return photourl;
    }

    public String getSalary() {
        return salary;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setDoj(String doj) {
        this.doj = doj;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGymownerid(String gymownerid) {
        this.gymownerid = gymownerid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    /**
     * Any text is stored, including text that is not a number.
     */
    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }


}
