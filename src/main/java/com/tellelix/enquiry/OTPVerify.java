/*
 * Collects a six-digit one-time code for the address passed in the "email" extra and verifies it
 * with the server. One GenericTextWatcher per field moves focus forward as digits arrive and back
 * on deletion, and a digit reaching the sixth field calls verifyOTP. verifyOTP joins the fields
 * into one code and sends it with the email through RetrofitClient behind a blocking progress
 * dialog. On a "success" status it stores the returned user details and then opens Drower in place
 * of this screen.
 */
package com.tellelix.enquiry;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Six one-digit fields, submitted automatically once the last is filled. On success, user details
 * are saved to the "login" SharedPreferences, and the user and company to DataCacheManager.
 */
public class OTPVerify extends AppCompatActivity {

   /**
    * One field per digit, left to right; the watcher depends on this order when it spills a digit
    * forward or steps focus back.
    */
   EditText etOTP1, etOTP2, etOTP3, etOTP4, etOTP5, etOTP6;
    /**
     * The "login" preferences file, opened in onCreate and written only after a successful
     * verification.
     */
    SharedPreferences sharedpreferences;
    pojo pojoObj;
    TextView tvResendOTP;
    String refreshedToken, email;
    /**
     * Last parsed reply, replaced on every response and null when the body was missing.
     */
    pojoVerifyOTP verifyResponsesData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverify);
        // The theme must supply an action bar, since the result is used without a null check.
        getSupportActionBar().hide();

        sharedpreferences = getSharedPreferences("login", Context.MODE_PRIVATE);

        etOTP1 = findViewById(R.id.etOTP1);
        etOTP2 = findViewById(R.id.etOTP2);
        etOTP3 = findViewById(R.id.etOTP3);
        etOTP4 = findViewById(R.id.etOTP4);
        etOTP5 = findViewById(R.id.etOTP5);
        etOTP6 = findViewById(R.id.etOTP6);
        tvResendOTP = findViewById(R.id.tvResendOTP);

        // Each watcher is bound to its own field so that afterTextChanged can tell from the id
        // which one changed.
        etOTP1.addTextChangedListener(new GenericTextWatcher(etOTP1));
        etOTP2.addTextChangedListener(new GenericTextWatcher(etOTP2));
        etOTP3.addTextChangedListener(new GenericTextWatcher(etOTP3));
        etOTP4.addTextChangedListener(new GenericTextWatcher(etOTP4));
        etOTP5.addTextChangedListener(new GenericTextWatcher(etOTP5));
        etOTP6.addTextChangedListener(new GenericTextWatcher(etOTP6));

        email = getIntent().getStringExtra("email");
        refreshedToken = "";

        tvResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!commonVariables.isInternetAvailable(OTPVerify.this)) {
                    Toast.makeText(OTPVerify.this, "Internet Connection not available", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void verifyOTP() {

        // Not cancelable, so the user cannot go on typing or submit again until a callback
        // dismisses it.
        final ProgressDialog progress = new ProgressDialog(OTPVerify.this);
        progress.setCancelable(false);
        progress.setMessage("Please Wait");
        progress.show();

        // The trimmed fields are joined in order, so fields 4, 7, 1, 0, 9 and 2 give "471092"; an
        // empty field just shortens the code.
        Call<pojoVerifyOTP> call = RetrofitClient
                .getInstance().getApi().getUserVerify(email, etOTP1.getText().toString().trim() + etOTP2.getText().toString().trim()
                        + etOTP3.getText().toString().trim() + etOTP4.getText().toString().trim()
                        + etOTP5.getText().toString().trim() + etOTP6.getText().toString().trim(), refreshedToken, "1");

        call.enqueue(new Callback<pojoVerifyOTP>() {
            @Override
            public void onResponse(Call<pojoVerifyOTP> call, Response<pojoVerifyOTP> response) {

                try {
                    // A missing body leaves this null; dismiss still runs, and the status check
                    // then throws into the catch, which shows the generic message.
                    verifyResponsesData = response.body();
                    progress.dismiss();
                    if (verifyResponsesData.getStatus().equals("success")) {

                        int _UserId = verifyResponsesData.getData().getUserId();
                        int _CompId = verifyResponsesData.getData().getCompId();
                        String _UserName = verifyResponsesData.getData().getUserName();
                        String _UserEmail = verifyResponsesData.getData().getUserEmail();
                        int _LiveChatStatus = verifyResponsesData.getData().getLiveChatStatus();
                        String _UserPhone = verifyResponsesData.getData().getUserPhone();

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString(commonVariables.UserId, String.valueOf(_UserId));
                        editor.putString(commonVariables.CompId, String.valueOf(_CompId));
                        editor.putString(commonVariables.UserName, _UserName);
                        editor.putString(commonVariables.UserEmail, _UserEmail);
                        editor.putString(commonVariables.LiveChatStatus, String.valueOf(_LiveChatStatus));
                        editor.putString(commonVariables.UserPhone, _UserPhone);
                        // commit writes synchronously, so the values are saved before Drower
                        // starts.
                        editor.commit();
                        // Drower and MainActivity read the user from DataCacheManager, as Login stores it.
                        DataCacheManager cache = DataCacheManager.getInstance(OTPVerify.this);
                        cache.storeData("user_login_data", verifyResponsesData, pojoVerifyOTP.class);
                        // Stored as a string; MainActivity treats a non-empty value as signed in.
                        cache.storeData("user_login_id", String.valueOf(_UserId));
                        cache.storeData("company_name", verifyResponsesData.getData().getCompanyName());
                        cache.storeData("company_id", String.valueOf(_CompId));

                        Intent i = new Intent(OTPVerify.this, Drower.class);
                        startActivity(i);
                        // finish drops this screen so that Back from Drower does not return to
                        // code entry.
                        finish();


                    } else {
                        Toast.makeText(OTPVerify.this, verifyResponsesData.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(OTPVerify.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<pojoVerifyOTP> call, Throwable t) {
                // Only closes the dialog; no message is shown and the fields keep their digits.
                progress.dismiss();
            }
        });
    }

    // Moves focus between the single-digit OTP fields and submits once the last digit is entered
    public class GenericTextWatcher implements TextWatcher {

        /**
         * The EditText this watcher is attached to; its id selects the switch branch.
         */
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }


        /**
         * Runs on a field's whole text after each change. Two characters mean a digit was typed
         * into a full field, so the first stays, the second moves to the next field, and that
         * field takes focus with the cursor at its end. Example: etOTP1 holds "4" and "7" is
         * typed, giving "47", so etOTP1 becomes "4" and etOTP2 "7". Each setText re-enters here
         * with one character, which matches no branch, so the chain stops. Only two characters are
         * used, so the rest of a longer paste is lost.
         */
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();

            switch (view.getId()) {

                // The first field has no previous field, so emptying it moves nothing.
                case R.id.etOTP1:
                    if (text.length() > 1) {
                        etOTP1.setText(String.valueOf(text.charAt(0)));
                        etOTP2.setText(String.valueOf(text.charAt(1)));
                        etOTP2.requestFocus();
                        etOTP2.setSelection(etOTP2.getText().length());
                    }
                    break;

                case R.id.etOTP2:
                    if (text.length() > 1) {
                        etOTP2.setText(String.valueOf(text.charAt(0)));
                        etOTP3.setText(String.valueOf(text.charAt(1)));
                        etOTP3.requestFocus();
                        etOTP3.setSelection(etOTP3.getText().length());
                    }
                    if (text.length() == 0) {
                        etOTP1.requestFocus();
                        etOTP1.setSelection(etOTP1.getText().length());
                    }

                    break;

                case R.id.etOTP3:
                    if (text.length() > 1) {
                        etOTP3.setText(String.valueOf(text.charAt(0)));
                        etOTP4.setText(String.valueOf(text.charAt(1)));
                        etOTP4.requestFocus();
                        etOTP4.setSelection(etOTP4.getText().length());
                    }

                    if (text.length() == 0) {
                        etOTP2.requestFocus();
                        etOTP2.setSelection(etOTP2.getText().length());
                    }

                    break;

                case R.id.etOTP4:
                    if (text.length() > 1) {
                        etOTP4.setText(String.valueOf(text.charAt(0)));
                        etOTP5.setText(String.valueOf(text.charAt(1)));
                        etOTP5.requestFocus();
                        etOTP5.setSelection(etOTP5.getText().length());
                    }

                    if (text.length() == 0) {
                        etOTP3.requestFocus();
                        etOTP3.setSelection(etOTP3.getText().length());
                    }
                    break;

                case R.id.etOTP5:

                    if (text.length() > 1) {
                        etOTP5.setText(String.valueOf(text.charAt(0)));
                        etOTP6.setText(String.valueOf(text.charAt(1)));
                        etOTP6.requestFocus();
                        etOTP6.setSelection(etOTP6.getText().length());
                    }

                    if (text.length() == 0) {
                        etOTP4.requestFocus();
                        etOTP4.setSelection(etOTP4.getText().length());
                    }
                    break;

                case R.id.etOTP6:

                    // Exactly one character submits; this also fires when the fifth field spills
                    // its second digit here. A second digit typed into the full last field neither
                    // submits again nor moves anywhere.
                    if (text.length() == 1) {
                        verifyOTP();
                    }

                    if (text.length() == 0) {
                        etOTP5.requestFocus();
                        etOTP5.setSelection(etOTP5.getText().length());
                    }
                    break;

            }

        }


        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }


        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
