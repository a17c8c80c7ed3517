package com.tellelix.enquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped reply of GetRecords and SearchRecords: a status and one page of enquiries as data.
 */
public class PojoEnquiryList {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public String getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }

}
