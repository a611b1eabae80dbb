/*
 * Serializable record of one gym owner account: contact data, gym name and location, account and
 * subscription state, language, template settings and the last registration code. Values are
 * stored as given, with no parsing or checks. Several fields have initializers that the
 * 13-argument constructor does not touch, so both constructors start those fields at the same
 * defaults.
 */
package app.model;

import java.io.Serializable;
import java.util.Date;

public final class VelbeVan implements Serializable {

    /**
     * Public, unlike the other fields, so it can be read or changed directly as well as through
     * its getter and setter.
     */
    public String gymownerid;
    private String name;
    private String email;
    private String phone;
    private String gymname;
    private String photourl;
    /**
     * Starts empty rather than null, and no constructor sets it.
     */
    private String countryCode = "";
    /**
     * createdat and expirydate are strings; accountCreationDate further down is a separate Date,
     * and no code here keeps them in step.
     */
    private String createdat;
    private String expirydate;
    private boolean isAccountActive;
    private boolean notificationTurnedOff;

    private String gymCountry;
    private String gymCity;
    private String gymAddress;

    /**
     * Subscription name and purchase date start empty, the purchased flag below starts false, and
     * all three change only through setters.
     */
    private String subscriptionPlanName = "";
    private String subscriptionPurchaseDate = "";
    /**
     * Starts at the same placeholder that Member.getRegCode substitutes for a missing code, and
     * changes only through setLastRegCode.
     */
    private String lastRegCode = "###";

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public LanguageModel getAppLanguage() {
        return appLanguage;
    }

    public void setAppLanguage(LanguageModel appLanguage) {
        this.appLanguage = appLanguage;
    }

    /**
     * Initialised to a new LanguageModel, so getAppLanguage returns non-null unless null is set
     * explicitly.
     */
    private LanguageModel appLanguage = new LanguageModel();

    public Date getAccountCreationDate() {
        return accountCreationDate;
    }

    public void setAccountCreationDate(Date accountCreationDate) {
        this.accountCreationDate = accountCreationDate;
    }

    private Date accountCreationDate;

    public String getLastRegCode() {
        return lastRegCode;
    }

    public void setLastRegCode(String lastRegCode) {
        this.lastRegCode = lastRegCode;
    }

    public String getSubscriptionPlanName() {
        return subscriptionPlanName;
    }

    public void setSubscriptionPlanName(String subscriptionPlanName) {
        this.subscriptionPlanName = subscriptionPlanName;
    }

    public String getSubscriptionPurchaseDate() {
        return subscriptionPurchaseDate;
    }

    public void setSubscriptionPurchaseDate(String subscriptionPurchaseDate) {
        this.subscriptionPurchaseDate = subscriptionPurchaseDate;
    }


    private boolean subscriptionPurchased;

    public boolean getSubscriptionPurchased() {
        return subscriptionPurchased;
    }

    public void setSubscriptionPurchased(boolean subscriptionPurchased) {
        this.subscriptionPurchased = subscriptionPurchased;
    }

    /**
     * Transient, so Java serialization skips it and a deserialized object holds null here.
     */
    private transient TemplateModel templateModel;
    /**
     * Defaults to true, and neither constructor changes it.
     */
    private  boolean templateFeatureEnabled = true;


    public boolean getTemplateFeatureEnabled() {
        return templateFeatureEnabled;
    }

    public void setTemplateFeatureEnabled(boolean templateFeatureEnabled) {
        this.templateFeatureEnabled = templateFeatureEnabled;
    }

    public TemplateModel getTemplateModel() {
        return templateModel;
    }

    public void setTemplateModel(TemplateModel templateModel) {
        this.templateModel = templateModel;
    }

    /**
     * Assigns only the 13 passed values; countryCode, lastRegCode, the subscription, language and
     * template fields, and accountCreationDate keep their initial values. Eight String parameters
     * in a row mean a swapped pair compiles silently.
     */
    public VelbeVan(String gymownerid,String name, String email, String phone, String gymname, String photourl, String createdat, String expirydate, boolean isAccountActive, boolean notificationTurnedOff, String gymCountry, String gymCity, String gymAddress) {
        this.gymownerid=gymownerid;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.gymname = gymname;
        this.photourl = photourl;
        this.createdat = createdat;
        this.expirydate = expirydate;
        this.isAccountActive = isAccountActive;
        this.notificationTurnedOff = notificationTurnedOff;

        this.gymCountry = gymCountry;
        this.gymCity = gymCity;
        this.gymAddress = gymAddress;
    }

    /**
     * Leaves every field that has no initializer null or false.
     */
    public VelbeVan() {
        //NO-ARGS
    }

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGymname() {
        return gymname;
    }

    public void setGymname(String gymname) {
        this.gymname = gymname;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getCreatedat() {
        return createdat;
    }

    public void setCreatedat(String createdat) {
        this.createdat = createdat;
    }

    public String getExpirydate() {
        return expirydate;
    }

    public void setExpirydate(String expirydate) {
        this.expirydate = expirydate;
    }

    /**
     * isAccountActive and expirydate are stored separately; nothing here derives one from the
     * other.
     */
    public boolean isAccountActive() {
        return isAccountActive;
    }

    public void setAccountActive(boolean accountActive) {
        isAccountActive = accountActive;
    }

    public boolean getNotificationTurnedOff() {
        return notificationTurnedOff;
    }

    public void setNotificationTurnedOff(boolean notificationTurnedOff) {
        this.notificationTurnedOff = notificationTurnedOff;
    }

    /**
     * Location fields come only from the full constructor or setters, and none has a default.
     */
    public String getGymCountry() {
        return gymCountry;
    }

    public void setGymCountry(String gymCountry) {
        this.gymCountry = gymCountry;
    }

    public String getGymCity() {
        return gymCity;
    }

    public void setGymCity(String gymCity) {
        this.gymCity = gymCity;
    }

    public String getGymAddress() {
        return gymAddress;
    }

    public void setGymAddress(String gymAddress) {
        this.gymAddress = gymAddress;
    }

}
