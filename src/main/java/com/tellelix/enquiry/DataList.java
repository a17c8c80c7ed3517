/*
 * Holds one received email record as Gson maps it from JSON, pairing an id and location with
 * sender, recipients, subject, body, date, and read and HTML flags. Gson fills the fields
 * directly, using each @SerializedName key with exact case. The accessor names play no part in
 * that mapping. Unlike Company, this class is not Serializable.
 */
package com.tellelix.enquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataList {
    /**
     * Boxed Integer, so a missing key leaves null rather than 0.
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

    /**
     * Plain strings copied as received; no trimming or length limit is applied.
     */
    @SerializedName("EmailSubject")
    @Expose
    private String emailSubject;

    /**
     * Raw date text from the server; nothing here parses it.
     */
    @SerializedName("EmailRecdDate")
    @Expose
    private String emailRecdDate;

    /**
     * CC and BCC are Object, so each may arrive as a string, a list, another JSON type or null;
     * check with instanceof before casting.
     */
    @SerializedName("EmailCC")
    @Expose
    private Object emailCC;

    @SerializedName("EmailBCC")
    @Expose
    private Object emailBCC;

    /**
     * Stored unchanged; nothing here checks the body against the IsHTML flag.
     */
    @SerializedName("EmailBody")
    @Expose
    private String emailBody;

    /**
     * Object, like the CC fields, so its runtime type depends on the JSON.
     */
    @SerializedName("FolderName")
    @Expose
    private Object folderName;

    @SerializedName("IsHTML")
    @Expose
    private Boolean isHTML;

    /**
     * Also Object, so the entry id may be a number, a string or null.
     */
    @SerializedName("EmailEntryID")
    @Expose
    private Object emailEntryID;

    /**
     * Boxed Boolean, so an absent key is null and using getIsRead() directly in an if would throw
     * NullPointerException.
     */
    @SerializedName("IsRead")
    @Expose
    private Boolean isRead;

    /**
     * The JSON key is capitalised "Type" and must match exactly.
     */
    @SerializedName("Type")
    @Expose
    private String type;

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

    /**
     * Returns the boxed flag, which may be null.
     */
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

    /**
     * Like getIsHTML, may return null when the key was absent.
     */
    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
