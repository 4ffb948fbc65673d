/*
 * Full-screen screen shown after a song is picked from the grid; tapping the feet frame opens
 * SongActivity with the same "position" extra this screen received.
 */
package thod.ayyappa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class TouchActivity1  extends  Activity {

    public FrameLayout feetFrame;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
     
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
         
        setContentView(R.layout.activity_touch1);
        
         feetFrame = (FrameLayout) findViewById(R.id.frameLayoutFeet);
                
        feetFrame.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              Intent intent = new Intent(TouchActivity1.this, SongActivity.class); 
              
              // The extra is read again on each tap, and 0 is used when it is absent. Only
              // "position" is forwarded, and the "name" extra is not passed on.
              Intent in = getIntent();
              // to get clicked item position
              int songPostion = in.getIntExtra("position", 0);
              // to pass it to song activity
              intent.putExtra("position", songPostion); 
              
              // No task flags are set, so back from the song returns to this screen.
              startActivity(intent);// Call song activity
			}
		});
        
    }     
}
