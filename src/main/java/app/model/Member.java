/*
 * Serializable record of one member: contact and profile data, package, payment amounts and dates,
 * trainer and batch details, linked plan and reminder models, and flags. Values are kept as given,
 * mostly as strings, with no parsing or checks; only getRegCode changes state, replacing a null or
 * empty code with a placeholder. The full constructor fills most fields, while trainer, batch,
 * photo, measurements, tax and the two flags are left to setters.
 */
package app.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public final class Member implements Serializable {

    /**
     * Set only through the full constructor or setCreatedAt; null otherwise.
     */
    private Date createdAt;


    private String memberId;
    private String gymownerid;
    private String name;
    private String email;
    private String password;
    private String phone;

    private String address;
    private String dob;
    /**
     * Defaults to -1, which the no-arg constructor leaves in place; the full constructor
     * overwrites it with whatever int is passed.
     */
    private int age = -1;
    private String gender;
    private String trainingtype;

    private String packageName;
    private String packageId;


    /**
     * Amounts are strings as given; any arithmetic on them needs parsing by the caller.
     */
    private String tamount;
    private String pamount;
    private String damount;

    /**
     * A second set of three amounts for the primary package, kept apart from the three above and
     * filled by the same constructor.
     */
    private String primarypackagetamount;
    private String primarypackagepamount;
    private String primarypackagedamount;

    /**
     * Dates are plain strings in whatever format the caller used; createdAt is the only Date
     * field.
     */
    private String pdate;
    private String doj;
    private String edate;
    private String discount;
    private String discounttype;

    private String trainerId;
    private String trainerName;

    /**
     * Batch details are copied strings, not a reference to a Batch, so editing a Batch does not
     * change them; the full constructor does not set them.
     */
    private String batchId;
    private String batchName;
    private String batchInTime;
    private String batchOutTime;

    private String photourl;

    /**
     * Both flags start false and no constructor sets them.
     */
    private boolean isMemberSelected = false;
    private boolean isBlocked = false;

    private String countryCode;

    /**
     * Left null by both constructors, so getMemberMeasurements can return null.
     */
    private List<MemberMeasurement> memberMeasurements;
    private SyriToPlanModel syriToPlanModel;
    private MemberWorkoutPlanModel memberWorkoutPlanModel;
    private ReminderModel reminderModel;
    /**
     * Starts empty rather than null, but the full constructor and the setter can store null.
     */
    private String govtIdProof = "";

    /**
     * Field initializers for age, regCode and govtIdProof run before this body, so the passed
     * values replace those defaults even for fields declared lower down. regCode arrives fourth
     * but is assigned near the end; with 32 parameters, most of them Strings, a swapped pair
     * compiles silently.
     */
    public Member(String memberId, String gymownerid, String name, String regCode, String email, String password, String phone, String address, String dob, int age, String gender, String trainingtype, String packageName, String packageId, String primaryPackageId, String tamount, String pamount, String damount, String primarypackagetamount, String primarypackagepamount, String primarypackagedamount, String pdate, String doj, String edate, String discount, String discounttype, Date createdAt, String countryCode, SyriToPlanModel syriToPlanModel, MemberWorkoutPlanModel memberWorkoutPlanModel, ReminderModel reminderModel, String govtIdProof) {

        this.memberId = memberId;
        this.gymownerid = gymownerid;
        this.name = name;
        this.email = email;
        this.password = password;
        this.phone = phone;
        this.address = address;
        this.dob = dob;
        this.age = age;
        this.gender = gender;
        this.trainingtype = trainingtype;

        this.packageName = packageName;
        this.packageId = packageId;
        this.primaryPackageId = primaryPackageId;

        this.tamount = tamount;
        this.pamount = pamount;
        this.damount = damount;

        this.primarypackagetamount = primarypackagetamount;
        this.primarypackagepamount = primarypackagepamount;
        this.primarypackagedamount = primarypackagedamount;

        this.pdate = pdate;
        this.doj = doj;
        this.edate = edate;
        this.discount = discount;
        this.discounttype = discounttype;
        this.createdAt = createdAt;
        this.countryCode = countryCode;
        this.syriToPlanModel = syriToPlanModel;
        this.memberWorkoutPlanModel = memberWorkoutPlanModel;
        this.reminderModel = reminderModel;
        this.regCode = regCode;
        this.govtIdProof = govtIdProof;


    }


    /**
     * Leaves age at -1, regCode and govtIdProof empty, every other reference null and every flag
     * false.
     */
    public Member() {
        //NO-ARGS
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPrimaryPackageId() {
        return primaryPackageId;
    }

    public void setPrimaryPackageId(String primaryPackageId) {
        this.primaryPackageId = primaryPackageId;
    }

    /**
     * Declared after the methods that use it; position only affects initializer order, not
     * visibility.
     */
    private String primaryPackageId;
    /**
     * This empty default is never what getRegCode returns, because the getter swaps it for the
     * placeholder.
     */
    private String regCode = "";

    public String getGymownerid() {
        return gymownerid;
    }

    public void setGymownerid(String gymownerid) {
        this.gymownerid = gymownerid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getTrainingtype() {
        return trainingtype;
    }

    public void setTrainingtype(String trainingtype) {
        this.trainingtype = trainingtype;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTamount() {
        return tamount;
    }

    public void setTamount(String tamount) {
        this.tamount = tamount;
    }

    public String getPamount() {
        return pamount;
    }

    public void setPamount(String pamount) {
        this.pamount = pamount;
    }

    public String getDamount() {
        return damount;
    }

    public void setDamount(String damount) {
        this.damount = damount;
    }

    public String getPdate() {
        return pdate;
    }

    public void setPdate(String pdate) {
        this.pdate = pdate;
    }

    public String getDoj() {
        return doj;
    }

    public void setDoj(String doj) {
        this.doj = doj;
    }

    public String getEdate() {
        return edate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscounttype() {
        return discounttype;
    }

    public void setDiscounttype(String discounttype) {
        this.discounttype = discounttype;
    }

    /**
     * Trainer id and name are set independently, so nothing keeps them consistent.
     */
    public String getTrainerId() {
        return trainerId;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect this Member.
     */
    public List<MemberMeasurement> getMemberMeasurements() {
        return memberMeasurements;
    }

    public void setMemberMeasurements(List<MemberMeasurement> memberMeasurements) {
        this.memberMeasurements = memberMeasurements;
    }

    /**
     * For Java serialization of a Member to succeed, this model, the workout plan model and the
     * reminder model must also be serializable whenever they are non-null.
     */
    public SyriToPlanModel getSyriToPlanModel() {
        return syriToPlanModel;
    }

    public void setSyriToPlanModel(SyriToPlanModel syriToPlanModel) {
        this.syriToPlanModel = syriToPlanModel;
    }

    public MemberWorkoutPlanModel getMemberWorkoutPlanModel() {
        return memberWorkoutPlanModel;
    }

    public void setMemberWorkoutPlanModel(MemberWorkoutPlanModel memberWorkoutPlanModel) {
        this.memberWorkoutPlanModel = memberWorkoutPlanModel;
    }

    /**
     * Returns -1 when age was never set through the full constructor or setAge.
     */
    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Times are strings stored separately from batchId; nothing checks that they match it.
     */
    public String getBatchInTime() {
        return batchInTime;
    }

    public void setBatchInTime(String batchInTime) {
        this.batchInTime = batchInTime;
    }

    public String getBatchOutTime() {
        return batchOutTime;
    }

    public void setBatchOutTime(String batchOutTime) {
        this.batchOutTime = batchOutTime;
    }


    /**
     * Plain flag with no link to any other field; false by default.
     */
    public boolean isMemberSelected() {
        return isMemberSelected;
    }

    public void setMemberSelected(boolean memberSelected) {
        isMemberSelected = memberSelected;
    }

    /**
     * Not set by the full constructor; null until setPhotourl.
     */
    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getPrimarypackagetamount() {
        return primarypackagetamount;
    }

    public void setPrimarypackagetamount(String primarypackagetamount) {
        this.primarypackagetamount = primarypackagetamount;
    }

    public String getPrimarypackagepamount() {
        return primarypackagepamount;
    }

    public void setPrimarypackagepamount(String primarypackagepamount) {
        this.primarypackagepamount = primarypackagepamount;
    }

    public String getPrimarypackagedamount() {
        return primarypackagedamount;
    }

    public void setPrimarypackagedamount(String primarypackagedamount) {
        this.primarypackagedamount = primarypackagedamount;
    }

    /**
     * Set only through setIsBlocked; both constructors leave it false.
     */
    public boolean getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    /**
     * batchId, batchName and the times have separate setters, and changing one does not update the
     * others.
     */
    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    /**
     * Null unless passed to the full constructor or set.
     */
    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Lazy default: a null or empty code is replaced by the placeholder and stored, so the field
     * keeps it until setRegCode is called again. Example: new Member().getRegCode() writes and
     * returns the placeholder; after setRegCode("A1") it returns A1, and after setRegCode("") the
     * next read restores the placeholder.
     */
    public String getRegCode() {
        if (regCode == null || regCode.equals("")) regCode = "###";
        return regCode;
    }

    public void setRegCode(String regCode) {
        this.regCode = regCode;
    }

    public ReminderModel getReminderModel() {
        return reminderModel;
    }

    public void setReminderModel(ReminderModel reminderModel) {
        this.reminderModel = reminderModel;
    }

    public String getGovtIdProof() {
        return govtIdProof;
    }

    public void setGovtIdProof(String govtIdProof) {
        this.govtIdProof = govtIdProof;
    }

    /**
     * Boxed Double, so it returns null when tax was never set, and unboxing that null into a
     * double throws NullPointerException.
     */
    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    /**
     * Declared last and set by no constructor.
     */
    private Double tax;

}
