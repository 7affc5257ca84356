/*
 * Offers two static helpers. One formats an object's identity hash code as lowercase hex. The
 * other asks PackageManager for a package's activities and builds a text list of each activity's
 * fields.
 */
package zallavan.aruq2017.base3.smallpac;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class jbaseTaskOS
{
	public static String ObjectToHashCode(Object a_Object)
	{
		// identityHashCode ignores any overridden hashCode, so two equal but distinct objects give
		// different strings; a hash of 255 becomes "ff".
		return String.format("%s",Integer.toHexString(System.identityHashCode(a_Object)));
	}


	public static void PackageOnActivityList(Context a_Context, String a_PackaName)
	{
		// The outer catch swallows every Throwable, so a failed lookup or listing never reaches
		// the caller.
		try
		{
			PackageInfo packageInfo = null;
			PackageManager pm = a_Context.getPackageManager();
			//packageNameに対応するパッケージが見つからない場合にNameNotFoundExceptionをスローする
			try
			{
				packageInfo = pm.getPackageInfo(a_PackaName,PackageManager.GET_ACTIVITIES);
			}
			catch(PackageManager.NameNotFoundException e)
			{
				e.printStackTrace();
			}
			ActivityInfo[] activities = packageInfo.activities;
			ArrayList<String> packageActivitiesNameList= new ArrayList<String>();
			// Each activity adds six entries, starting with a 1-based "NO," counter, so three
			// activities give 18 entries.
			for(int i = 0; i < activities.length; ++i)
			{
				packageActivitiesNameList.add("NO," + String.valueOf(i+1));
				packageActivitiesNameList.add("packageName:" + activities[i].packageName);
				packageActivitiesNameList.add("name:" + activities[i].name);
				packageActivitiesNameList.add("permission:" + activities[i].permission);
				packageActivitiesNameList.add("processName:" + activities[i].processName);
				packageActivitiesNameList.add("targetActivity:" + activities[i].targetActivity);
			}
		}
		catch(Throwable aErr)
		{
		}
	}

}
