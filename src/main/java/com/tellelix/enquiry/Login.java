/*
 * Login screen that validates the typed credentials locally and then calls the login or
 * password-reset endpoint through RetrofitClient. The login button needs a well-formed email and a
 * non-empty password, while the forgot link needs only a non-empty user field. Both requests show
 * the spinner while pending and hide it again in every callback. A successful login stores the
 * response, user id, company name and company id in DataCacheManager and replaces this screen with
 * Drower. Any other status shows the server's message as a toast.
 */
package com.tellelix.enquiry;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.ybq.android.spinkit.SpinKitView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login extends AppCompatActivity {

    private Button btnLogin;
    private EditText etUser, etPassword;
    private TextView tvForgot;

    private SpinKitView mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        mProgressBar = findViewById(R.id.progress_bar);
        etUser = findViewById(R.id.etUser);
        etPassword = findViewById(R.id.etPassword);
        tvForgot = findViewById(R.id.tvForgot);
        btnLogin = findViewById(R.id.btnLogin);

        mProgressBar.setVisibility(View.GONE);

        tvForgot.setOnClickListener(v -> {
            if(etUser.getText().toString().length()==0) {
                Toast.makeText(Login.this, "Enter User ID", Toast.LENGTH_SHORT).show();
            }else{
                forgotAPI();
            }

        });

        btnLogin.setOnClickListener(v -> {
            // The pattern is matched against the untrimmed text, so leading or trailing spaces
            // fail this check.
            if (Patterns.EMAIL_ADDRESS.matcher(etUser.getText().toString()).matches()) {
                if(etPassword.getText().toString().length()==0) {
                    etPassword.setError("Enter Password");
                    etPassword.requestFocus();
                }else{
                    signUp();
                }
            }else{
                etUser.setError("Enter valid Mail");
                etUser.requestFocus();
            }

        });

    }

    private void signUp() {
        mProgressBar.setVisibility(View.VISIBLE);

        // Only the user field is trimmed; the password is sent exactly as typed, so spaces in it
        // count.
        Call<pojoVerifyOTP> call = RetrofitClient
                .getInstance().getApi().getUserLogin(etUser.getText().toString().trim(), etPassword.getText().toString());

        call.enqueue(new Callback<pojoVerifyOTP>() {
            @Override
            public void onResponse(Call<pojoVerifyOTP> call, Response<pojoVerifyOTP> response) {
                mProgressBar.setVisibility(View.GONE);
                try {
                    // Retrofit gives a null body for an error response, and the exception that
                    // follows is caught below and shown as the generic message.
                    pojoVerifyOTP pojoObj = response.body();
                    // Only the exact lowercase "success" counts as a login; a null status throws
                    // and reaches the catch.
                    if (pojoObj.getStatus().equals("success")) {

                        DataCacheManager.getInstance(Login.this).storeData("user_login_data", pojoObj,pojoVerifyOTP.class);
                        // MainActivity skips this screen on the next launch only when this cached
                        // id is non-empty.
                        DataCacheManager.getInstance(Login.this).storeData("user_login_id", pojoObj.getData().getUserId().toString());
                        DataCacheManager.getInstance(Login.this).storeData("company_name", pojoObj.getData().getCompanyName());
                        DataCacheManager.getInstance(Login.this).storeData("company_id", pojoObj.getData().getCompId().toString());

                        Intent i = new Intent(Login.this, Drower.class);
                        startActivity(i);
                        // finish removes this screen so that Back from Drower does not return to
                        // the login form.
                        finish();


                    } else {
                        Toast.makeText(Login.this, pojoObj.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(Login.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<pojoVerifyOTP> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(Login.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends only the trimmed user field and shows the server's message whatever its status.
     */
    private void forgotAPI() {
        mProgressBar.setVisibility(View.VISIBLE);

        Call<pojoVerifyOTP> call = RetrofitClient
                .getInstance().getApi().getUserForgot(etUser.getText().toString().trim());

        call.enqueue(new Callback<pojoVerifyOTP>() {
            @Override
            public void onResponse(Call<pojoVerifyOTP> call, Response<pojoVerifyOTP> response) {
                mProgressBar.setVisibility(View.GONE);
                try {
                    pojoVerifyOTP pojoObj = response.body();
                    Toast.makeText(Login.this, pojoObj.getMessage(), Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(Login.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<pojoVerifyOTP> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(Login.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
