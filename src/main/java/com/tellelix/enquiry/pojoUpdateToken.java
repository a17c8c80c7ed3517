/*
 * Gson model of a server reply carrying a status and message, a data object, an advert date, a
 * help URL, a domain list, the company list, and enquiry counts for live, direct, mid and website
 * sources, each as a total and a new count. Gson fills the fields by their SerializedName keys.
 * Only status, message, data, the advert date and the four new counts have setters; the other
 * fields are read-only after parsing.
 */
package com.tellelix.enquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class pojoUpdateToken implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("advt_date")
    @Expose
    private String advtDate;
    /**
     * Counts are boxed Integer, so a key missing from the JSON leaves null rather than 0, and
     * callers that unbox them must handle that.
     */
    @SerializedName("liveEnquiryCount")
    @Expose
    private Integer liveEnquiryCount;
    @SerializedName("directEnquiryCount")
    @Expose
    private Integer directEnquiryCount;
    @SerializedName("midEnquiryCount")
    @Expose
    private Integer midEnquiryCount;
    @SerializedName("websiteEnquiryCount")
    @Expose
    private Integer websiteEnquiryCount;
    @SerializedName("help_url")
    @Expose
    private String helpUrl;

    @SerializedName("domain_list")
    @Expose
    private List<String> domainList;

    /**
     * The four new counts come from separate keys from the totals above and, unlike the totals,
     * can be set after parsing.
     */
    @SerializedName("directNewEnquiryCount")
    @Expose
    private Integer directNewEnquiryCount;
    @SerializedName("liveNewEnquiryCount")
    @Expose
    private Integer liveNewEnquiryCount;
    @SerializedName("midNewEnquiryCount")
    @Expose
    private Integer midNewEnquiryCount;
    @SerializedName("websiteNewEnquiryCount")
    @Expose
    private Integer websiteNewEnquiryCount;
    /**
     * Null by default; it stays null if the reply has no companies key and becomes an empty list
     * only for an empty JSON array.
     */
    @SerializedName("companies")
    @Expose
    private List<companies> companies = null;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    public String getAdvtDate() {
        return advtDate;
    }

    public void setAdvtDate(String advtDate) {
        this.advtDate = advtDate;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public Integer getDirectNewEnquiryCount() {
        return directNewEnquiryCount;
    }

    public void setDirectNewEnquiryCount(Integer directNewEnquiryCount) {
        this.directNewEnquiryCount = directNewEnquiryCount;
    }

    public Integer getLiveNewEnquiryCount() {
        return liveNewEnquiryCount;
    }

    public void setLiveNewEnquiryCount(Integer liveNewEnquiryCount) {
        this.liveNewEnquiryCount = liveNewEnquiryCount;
    }

    public Integer getMidNewEnquiryCount() {
        return midNewEnquiryCount;
    }

    public void setMidNewEnquiryCount(Integer midNewEnquiryCount) {
        this.midNewEnquiryCount = midNewEnquiryCount;
    }

    public Integer getWebsiteNewEnquiryCount() {
        return websiteNewEnquiryCount;
    }

    public void setWebsiteNewEnquiryCount(Integer websiteNewEnquiryCount) {
        this.websiteNewEnquiryCount = websiteNewEnquiryCount;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public List<String> getDomainList() {
        return domainList;
    }

    public Integer getDirectEnquiryCount() {
        return directEnquiryCount;
    }

    public Integer getLiveEnquiryCount() {
        return liveEnquiryCount;
    }

    public Integer getMidEnquiryCount() {
        return midEnquiryCount;
    }

    public Integer getWebsiteEnquiryCount() {
        return websiteEnquiryCount;
    }

    public List<companies> getCompanies() {
        return companies;
    }

}
