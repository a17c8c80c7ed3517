package com.tellelix.enquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped reply of login, verifyOTP and forgot: the user as data.
 * The status and message come from pojo, as in every reply.
 */
public class pojoVerifyOTP extends pojo {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

}
