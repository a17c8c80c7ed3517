package com.tellelix.enquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped reply of EnquiryDetails: the one enquiry as data.
 * The status and message come from pojo, as in every reply.
 */
public class PojoEnquiryDetail extends pojo {

    @SerializedName("data")
    @Expose
    private Datum data;

    public Datum getData() {
        return data;
    }

}
