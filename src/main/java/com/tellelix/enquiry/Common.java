/*
 * Key names for stored preferences, kept in one place so the code that writes a value and the code
 * that reads it use identical strings.
 */
package com.tellelix.enquiry;

public class Common {
    public static final String USER_DATA = "user_login_data";
    public static final String USER_HOME_DATA = "user_home_data";
    public static final String USER_ID = "user_login_id";
    public static final String HELP_URL = "help_url";

    public static final String CompanyId = "company_id";
    public static final String CompanyName = "company_name";
}
