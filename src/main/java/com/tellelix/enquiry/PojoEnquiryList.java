package com.tellelix.enquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped reply of GetRecords and SearchRecords: one page of enquiries as data.
 * The status and message come from pojo, as in every reply.
 */
public class PojoEnquiryList extends pojo {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

}
