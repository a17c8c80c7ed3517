package com.tellelix.enquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped reply of EnquiryDetails: a status and the one enquiry as data.
 */
public class PojoEnquiryDetail {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Datum data;

    public String getStatus() {
        return status;
    }

    public Datum getData() {
        return data;
    }

}
