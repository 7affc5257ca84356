package zallavan.andaruq;

import androidx.appcompat.app.AppCompatActivity;

//	The app's AppCompatActivity base (AInitialPermissionActivity, AiBearAruqZanteiActivity, CameraAccess, safSelectGUIPath2)
public class AppCompatActivity2 extends AppCompatActivity {
}
