package com.tellelix.enquiry;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Splash screen. After 3000 ms, unless it was closed first, it opens Drower if a login id is
 * cached, and Login otherwise.
 */
public class MainActivity extends AppCompatActivity {

    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                String ID = DataCacheManager.getInstance(MainActivity.this).getData("user_login_id");
                if(ID!=null && !ID.isEmpty()){
                    Bundle extras = getIntent().getExtras();
                    Intent intent = new Intent(MainActivity.this, Drower.class);
                    if (extras != null) {
                        // Only the "tag" extra is passed on to Drower; all other launch extras are
                        // dropped.
                        if (extras.containsKey("tag")) {
                            intent.putExtra("tag", extras.getString("tag"));
                        }
                    }
                    startActivity(intent);
                }else{
                    startActivity(new Intent(getApplicationContext(), Login.class));
                }

                // Finishing keeps the splash off the back stack on both paths.
                finish();
            }
        }, 3000);

    }

    // Closing the splash before the 3000 ms cancels the pending jump.
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
