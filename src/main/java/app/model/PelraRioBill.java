/*
 * Holds one package bill for a member as a Serializable object: package and member ids, amount and
 * date values kept as Strings, and a bill number, admission fee and tax kept as numbers. It is
 * filled by the twelve-argument constructor plus setters, or entirely by setters after the empty
 * constructor. Because amounts are text while admissionFee is an int and tax a double, any total
 * mixing them needs a conversion by the caller. Nothing is validated, so every setter stores
 * whatever it receives.
 */
package app.model;

import java.io.Serializable;

public final class PelraRioBill implements Serializable {

    private String packageName;
    private String velbevanId;
    private String memberId;
    /**
     * Only setPelraRioId writes this field, since neither constructor takes it.
     */
    private String pelraRioId;
    private String doj;
    private String packageId;
    private String tamount;
    private String pamount;
    private String damount;
    private String pdate;
    private String edate;
    private String discount;
    private String discounttype;
    /**
     * Starts at -1, which is outside the range of real numbers a caller would assign. A value of
     * -1 therefore means setBillNo has not been called, or was called with -1.
     */
    private int billNo=-1;
    /**
     * An int, unlike the String amounts above, and 0 until setAdmissionFee is called.
     */
    private int admissionFee=0;
    /**
     * A double that defaults to 0.0, so a bill built without setTax reads as having no tax.
     */
    private double tax;

    /**
     * The parameter order differs from the field order: doj and discounttype come last.
     * pelraRioId, billNo, admissionFee and tax are not set here, so they keep null, -1, 0 and
     * 0.0.
     */
    public PelraRioBill(String packageName, String velbevanId, String memberId, String packageId, String tamount, String pamount, String damount, String pdate,
                             String edate, String discount, String doj, String discounttype) {
        this.packageName=packageName;
        this.velbevanId=velbevanId;
        this.memberId=memberId;
        this.packageId=packageId;
        this.tamount=tamount;
        this.pamount=pamount;
        this.damount=damount;
        this.pdate=pdate;
        this.edate=edate;
        this.discount=discount;
        this.doj=doj;
        this.discounttype=discounttype;
    }

    /**
     * Every String field stays null, while billNo, admissionFee and tax keep their declared
     * starting values.
     */
    public PelraRioBill() {
    }

    public int getAdmissionFee() {
        return admissionFee;
    }

    public int getBillNo() {
        return billNo;
    }

    public String getDamount() {
        return damount;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscounttype() {
        return discounttype;
    }

    public String getDoj() {
        return doj;
    }

    public String getEdate() {
        return edate;
    }

    public String getVelbevanId() {
        return velbevanId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getPelraRioId() {
        return pelraRioId;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPamount() {
        return pamount;
    }

    public String getPdate() {
        return pdate;
    }

    public String getTamount() {
        return tamount;
    }

    public double getTax() {
        return tax;
    }

    /**
     * Accepts any int, including a negative one; no range is enforced.
     */
    public void setAdmissionFee(int admissionFee) {
        this.admissionFee = admissionFee;
    }

    /**
     * Any int is stored, so passing -1 returns the bill to its starting marker value.
     */
    public void setBillNo(int billNo) {
        this.billNo = billNo;
    }

    public void setDamount(String damount) {
        this.damount = damount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscounttype(String discounttype) {
        this.discounttype = discounttype;
    }

    public void setDoj(String doj) {
        this.doj = doj;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public void setVelbevanId(String velbevanId) {
        this.velbevanId = velbevanId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPelraRioId(String pelraRioId) {
        this.pelraRioId = pelraRioId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPamount(String pamount) {
        this.pamount = pamount;
    }

    public void setPdate(String pdate) {
        this.pdate = pdate;
    }

    public void setTamount(String tamount) {
        this.tamount = tamount;
    }

    /**
     * No rounding or range check is applied, so the stored value is exactly what the caller
     * computed.
     */
    public void setTax(double tax) {
        this.tax = tax;
    }

}
