/*
 * Holds one received email record that Gson reads from or writes to JSON. Each field is bound to a
 * JSON key by @SerializedName, and @Expose keeps it in play when Gson is built to skip unannotated
 * fields. The class has no logic beyond plain getters and setters, so any value, null included,
 * passes through unchanged.
 */
package com.tellelix.enquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * The first two keys are camel-case and the rest are capitalised. Gson matches keys exactly,
     * so changing the case of any name here stops that field from being filled.
     */
    @SerializedName("erId")
    @Expose
    private Integer erId;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("EmailRecdID")
    @Expose
    private Integer emailRecdID;
    @SerializedName("EmailSender")
    @Expose
    private String emailSender;
    @SerializedName("EmailTo")
    @Expose
    private String emailTo;
    @SerializedName("EmailToDomain")
    @Expose
    private String emailToDomain;
    @SerializedName("EmailSubject")
    @Expose
    private String emailSubject;
    @SerializedName("EmailRecdDate")
    @Expose
    private String emailRecdDate;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives: a String, a Double for
     * numbers, a map or list for objects and arrays, or null.
     */
    @SerializedName("EmailCC")
    @Expose
    private Object emailCC;
    @SerializedName("EmailBCC")
    @Expose
    private Object emailBCC;
    @SerializedName("EmailBody")
    @Expose
    private String emailBody;
    @SerializedName("FolderName")
    @Expose
    private Object folderName;
    /**
     * A boxed Boolean stays null when the key is absent, so callers that unbox it must check for
     * null first.
     */
    @SerializedName("IsHTML")
    @Expose
    private Boolean isHTML;
    @SerializedName("EmailEntryID")
    @Expose
    private Object emailEntryID;
    @SerializedName("IsRead")
    @Expose
    private Boolean isRead;
    @SerializedName("Type")
    @Expose
    private String type;

    /**
     * Takes int for both ids, which are autoboxed into the Integer fields. CC, BCC, folder name,
     * the HTML flag and the entry id are not set here and stay null until their setters are
     * called.
     */
    public Datum(int erId, String location, int emailRecdID, String emailSender, String emailTo, String emailToDomain, String emailSubject, String emailRecdDate, String emailBody, Boolean isRead, String type) {
        this.erId = erId;
        this.location = location;
        this.emailRecdID = emailRecdID;
        this.emailSender = emailSender;
        this.emailTo = emailTo;
        this.emailToDomain = emailToDomain;
        this.emailSubject = emailSubject;
        this.emailRecdDate = emailRecdDate;
        this.emailBody = emailBody;
        this.isRead = isRead;
        this.type = type;
    }

    /**
     * Gson can create instances through this no-argument constructor and then set the fields
     * straight from JSON.
     */
    public Datum() {
    }

    public Integer getErId() {
        return erId;
    }

    public void setErId(Integer erId) {
        this.erId = erId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Integer getEmailRecdID() {
        return emailRecdID;
    }

    public void setEmailRecdID(Integer emailRecdID) {
        this.emailRecdID = emailRecdID;
    }

    public String getEmailSender() {
        return emailSender;
    }

    public void setEmailSender(String emailSender) {
        this.emailSender = emailSender;
    }

    public String getEmailTo() {
        return emailTo;
    }

    public void setEmailTo(String emailTo) {
        this.emailTo = emailTo;
    }

    public String getEmailToDomain() {
        return emailToDomain;
    }

    public void setEmailToDomain(String emailToDomain) {
        this.emailToDomain = emailToDomain;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
    }

    public String getEmailRecdDate() {
        return emailRecdDate;
    }

    public void setEmailRecdDate(String emailRecdDate) {
        this.emailRecdDate = emailRecdDate;
    }

    /**
     * Returns the raw deserialised value, so callers must check its runtime type before casting.
     * The same holds for BCC, folder name and entry id.
     */
    public Object getEmailCC() {
        return emailCC;
    }

    public void setEmailCC(Object emailCC) {
        this.emailCC = emailCC;
    }

    public Object getEmailBCC() {
        return emailBCC;
    }

    public void setEmailBCC(Object emailBCC) {
        this.emailBCC = emailBCC;
    }

    public String getEmailBody() {
        return emailBody;
    }

    public void setEmailBody(String emailBody) {
        this.emailBody = emailBody;
    }

    public Object getFolderName() {
        return folderName;
    }

    public void setFolderName(Object folderName) {
        this.folderName = folderName;
    }

    public Boolean getIsHTML() {
        return isHTML;
    }

    public void setIsHTML(Boolean isHTML) {
        this.isHTML = isHTML;
    }

    public Object getEmailEntryID() {
        return emailEntryID;
    }

    public void setEmailEntryID(Object emailEntryID) {
        this.emailEntryID = emailEntryID;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public String getType() {
        return type;
    }

    /**
     * Stored as given, with no check against any set of allowed values.
     */
    public void setType(String type) {
        this.type = type;
    }

}
