/*
 * Gson model for one company entry, pairing the id and name from the company_id and company_name
 * JSON keys; Serializable, so instances can be put in a Bundle.
 */
package com.tellelix.enquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class companies implements Serializable {

    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("company_name")
    @Expose
    private String companyName;

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

}
