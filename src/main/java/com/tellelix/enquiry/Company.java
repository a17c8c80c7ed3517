/*
 * Holds one company record as Gson maps it from JSON, with each @SerializedName giving the exact,
 * case-sensitive JSON key. @Expose marks the fields for Gson builds that skip unannotated fields.
 * Serializable lets the whole object be written with Java serialization, for example as an Intent
 * extra. There are only plain getters and setters, with no validation or derived values.
 */
package com.tellelix.enquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Company implements Serializable
{

    /**
     * Boxed Integer, so a missing or null JSON value stays null instead of becoming 0; unboxing it
     * into an int would then throw NullPointerException.
     */
    @SerializedName("Unique_companyid")
    @Expose
    private Integer uniqueCompanyid;
    /**
     * Gson matches keys case-sensitively, so "Company_name" and "company_name" would be different
     * keys and a mismatch leaves the field null.
     */
    @SerializedName("Company_name")
    @Expose
    private String companyName;
    @SerializedName("Contact_person")
    @Expose
    private String contactPerson;
    @SerializedName("Add1")
    @Expose
    private String add1;
    @SerializedName("Add2")
    @Expose
    private String add2;
    @SerializedName("Add3")
    @Expose
    private String add3;
    @SerializedName("Bldno_name")
    @Expose
    private String bldnoName;
    @SerializedName("Area")
    @Expose
    private String area;
    /**
     * Typed Object, so Gson fills it with whatever JSON type arrives: a String for a string, a
     * Double for any number, a map or list for nested JSON, or null. Callers must check the type
     * with instanceof before casting.
     */
    @SerializedName("Street_name")
    @Expose
    private Object streetName;
    @SerializedName("Landmark")
    @Expose
    private String landmark;
    @SerializedName("City")
    @Expose
    private String city;
    /**
     * Ids are kept as String; Gson accepts either a quoted value or a bare JSON number here and
     * stores the number's text.
     */
    @SerializedName("District_id")
    @Expose
    private String districtId;
    @SerializedName("State_id")
    @Expose
    private String stateId;
    @SerializedName("Country_id")
    @Expose
    private String countryId;
    /**
     * A String rather than a number, so leading zeros in a quoted value are kept.
     */
    @SerializedName("Pincode")
    @Expose
    private String pincode;
    @SerializedName("Tel_stdcode")
    @Expose
    private String telStdcode;
    @SerializedName("Tel_no")
    @Expose
    private String telNo;
    @SerializedName("Mobile_no")
    @Expose
    private String mobileNo;
    /**
     * Object for the same reason as streetName; the same holds for both fax fields below.
     */
    @SerializedName("Alternate_no")
    @Expose
    private Object alternateNo;
    @SerializedName("Fax_stdcode")
    @Expose
    private Object faxStdcode;
    @SerializedName("Fax_no")
    @Expose
    private Object faxNo;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("Party_email")
    @Expose
    private String partyEmail;
    @SerializedName("Website")
    @Expose
    private String website;
    /**
     * Unlike website above, this one is an Object, so it may hold a non-string value.
     */
    @SerializedName("Party_website")
    @Expose
    private Object partyWebsite;

    /**
     * Declared here but its accessors come last in the class; position has no effect on how Gson
     * maps it.
     */
    @SerializedName("FactoryAddress")
    @Expose
    private String factoryAddress;


    @SerializedName("CreatedBy")
    @Expose
    private String createdBy;
    /**
     * Kept as the raw text the server sends; nothing here parses it, so its format is not checked.
     */
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    @SerializedName("ModifyBy")
    @Expose
    private String modifyBy;
    @SerializedName("ModifyDate")
    @Expose
    private String modifyDate;
    /**
     * Boxed like uniqueCompanyid, so it is null when the key is absent; no range of values is
     * enforced here.
     */
    @SerializedName("Active")
    @Expose
    private Integer active;
    /**
     * Keys from here on are lower-case with underscores, unlike the capitalised ones above, and
     * must match exactly.
     */
    @SerializedName("sort_cname")
    @Expose
    private String sortCname;
    @SerializedName("page_name")
    @Expose
    private String pageName;
    /**
     * Page title, keywords and description are all Object, so each may be any JSON type or null.
     */
    @SerializedName("page_title")
    @Expose
    private Object pageTitle;
    @SerializedName("page_keywords")
    @Expose
    private Object pageKeywords;
    @SerializedName("page_description")
    @Expose
    private Object pageDescription;
    @SerializedName("parent_pgname")
    @Expose
    private String parentPgname;
    /**
     * A fixed id keeps instances written by one build readable by another while the fields stay
     * compatible; changing it makes stored serialized copies fail with InvalidClassException.
     */
    private final static long serialVersionUID = 2678221342010147587L;

    public Integer getUniqueCompanyid() {
        return uniqueCompanyid;
    }

    public void setUniqueCompanyid(Integer uniqueCompanyid) {
        this.uniqueCompanyid = uniqueCompanyid;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getAdd1() {
        return add1;
    }

    public void setAdd1(String add1) {
        this.add1 = add1;
    }

    public String getAdd2() {
        return add2;
    }

    public void setAdd2(String add2) {
        this.add2 = add2;
    }

    public String getAdd3() {
        return add3;
    }

    public void setAdd3(String add3) {
        this.add3 = add3;
    }

    public String getBldnoName() {
        return bldnoName;
    }

    public void setBldnoName(String bldnoName) {
        this.bldnoName = bldnoName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Returns the raw Gson value, which may be a String, a Double, a map, a list or null.
     */
    public Object getStreetName() {
        return streetName;
    }

    public void setStreetName(Object streetName) {
        this.streetName = streetName;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getTelStdcode() {
        return telStdcode;
    }

    public void setTelStdcode(String telStdcode) {
        this.telStdcode = telStdcode;
    }

    public String getTelNo() {
        return telNo;
    }

    public void setTelNo(String telNo) {
        this.telNo = telNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public Object getAlternateNo() {
        return alternateNo;
    }

    public void setAlternateNo(Object alternateNo) {
        this.alternateNo = alternateNo;
    }

    public Object getFaxStdcode() {
        return faxStdcode;
    }

    public void setFaxStdcode(Object faxStdcode) {
        this.faxStdcode = faxStdcode;
    }

    public Object getFaxNo() {
        return faxNo;
    }

    public void setFaxNo(Object faxNo) {
        this.faxNo = faxNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPartyEmail() {
        return partyEmail;
    }

    public void setPartyEmail(String partyEmail) {
        this.partyEmail = partyEmail;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public Object getPartyWebsite() {
        return partyWebsite;
    }

    public void setPartyWebsite(Object partyWebsite) {
        this.partyWebsite = partyWebsite;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    /**
     * May return null, so compare with equals or check for null before unboxing.
     */
    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public String getSortCname() {
        return sortCname;
    }

    public void setSortCname(String sortCname) {
        this.sortCname = sortCname;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public Object getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(Object pageTitle) {
        this.pageTitle = pageTitle;
    }

    public Object getPageKeywords() {
        return pageKeywords;
    }

    public void setPageKeywords(Object pageKeywords) {
        this.pageKeywords = pageKeywords;
    }

    public Object getPageDescription() {
        return pageDescription;
    }

    public void setPageDescription(Object pageDescription) {
        this.pageDescription = pageDescription;
    }

    public String getParentPgname() {
        return parentPgname;
    }

    public void setParentPgname(String parentPgname) {
        this.parentPgname = parentPgname;
    }

    /**
     * These accessors follow the others even though the field is declared earlier.
     */
    public String getFactoryAddress() {
        return factoryAddress;
    }

    public void setFactoryAddress(String factoryAddress) {
        this.factoryAddress = factoryAddress;
    }
}
