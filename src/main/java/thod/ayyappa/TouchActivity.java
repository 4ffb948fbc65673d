/*
 * Full-screen screen whose feet frame, when tapped, opens the song list as the root of a fresh
 * task.
 */
package thod.ayyappa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class TouchActivity  extends  Activity {

    public FrameLayout feetFrame;
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
     
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); 
        setContentView(R.layout.activity_touch);
        
        feetFrame = (FrameLayout) findViewById(R.id.frameLayoutFeet);
        
        feetFrame.setOnClickListener(new View.OnClickListener() {
			
          @Override
          public void onClick(View v) {
          Intent intent = new Intent(TouchActivity.this, SongListActivity.class);      
          // CLEAR_TASK with NEW_TASK removes every activity in the current task, this one
          // included, so the list becomes the root and back from it does not return here.
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
           startActivity(intent);// Call list activity
			}
		});
       
    }   
}
