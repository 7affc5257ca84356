/*
 * Registers the Activity Result API launchers once per activity, when its fields are initialized.
 * Callers then supply a callback per launch through launch2. The helper keeps that callback and
 * hands the result to it exactly once. The fields must be set up this way because
 * registerForActivityResult has to run before the activity starts.
 */
package zallavan.andaruq;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

//	The app's AppCompatActivity base (AInitialPermissionActivity, AiBearAruqZanteiActivity, CameraAccess, safSelectGUIPath2)
//	Activity Result APIを登録済みの起動ヘルパーとして持つ（launch2で呼出し毎の結果コールバックを渡す）
public class AppCompatActivity2 extends AppCompatActivity {

	public final LaunchHelper<Intent, ActivityResult> m_launch_helperNormal =
			new LaunchHelper<>(new ActivityResultContracts.StartActivityForResult());
	public final LaunchHelper<Uri, Boolean> m_launch_helperPicture =
			new LaunchHelper<>(new ActivityResultContracts.TakePicture());
	public final LaunchHelper<String[], Map<String, Boolean>> m_launch_helperPermissionList =
			new LaunchHelper<>(new ActivityResultContracts.RequestMultiplePermissions());

	/**
	 * An inner, non-static class, so it can call the enclosing activity's
	 * registerForActivityResult.
	 */
	public class LaunchHelper<I, O> {
		private final ActivityResultLauncher<I> m_launcher;
		private ActivityResultCallback<O> m_callback = null;

		LaunchHelper(ActivityResultContract<I, O> contract) {
			// The callback is cleared before it is called, so each result reaches it once, and a
			// launch2 made inside the callback keeps its own callback.
			m_launcher = registerForActivityResult(contract, (result) -> {
				ActivityResultCallback<O> callback = m_callback;
				m_callback = null;
				if (callback != null) {
					callback.onActivityResult(result);
				}
			});
		}

		/**
		 * Each helper holds one pending callback, so a second launch2 before the result arrives
		 * replaces the first callback.
		 */
		public void launch2(I input, ActivityResultCallback<O> callback) {
			m_callback = callback;
			m_launcher.launch(input);
		}
	}
}
