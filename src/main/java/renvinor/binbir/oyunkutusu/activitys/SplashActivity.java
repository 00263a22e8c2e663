/*
 * Shows the splash layout, pauses half a second on a background thread, then opens MainActivity
 * and finishes, so pressing back does not return to the splash.
 */
package renvinor.binbir.oyunkutusu.activitys;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import renvinor.binbir.oyunkutusu.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        startSplashDelay();
    }

    private void startSplashDelay(){
        Thread thread = new Thread(){
            @Override
            public void run() {
                try {
                    // The finally block navigates even if the sleep is interrupted.
                    sleep(500);
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    goActivity();
                }
            }
        };
        thread.start();
    }

    private void goActivity(){
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
