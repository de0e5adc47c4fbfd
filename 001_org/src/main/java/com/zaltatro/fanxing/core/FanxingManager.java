/*
 * Static entry points for the library's host app. checkPlayerSoFile copies four native libraries
 * from the app's assets into a private "fx_libs" folder, then writes "fxlibrary.properties" naming
 * that folder. The existence of that properties file is what makes later calls skip the copy
 * entirely. setPlayerLibraryDir overwrites the same file with a caller-chosen directory. The
 * remaining methods post a close event, start the main activity or user page, or return fragment
 * classes and new fragment instances.
 */
package com.zaltatro.fanxing.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.utils.IoUtils;
import com.zaltatro.fanxing.core.modul.liveroom.event.CloseLivingRoomEvent;
import com.zaltatro.fanxing.modul.mainframe.ui.FanxingActivity;
import com.zaltatro.fanxing.modul.mainframe.ui.FollowFragment;
import com.zaltatro.fanxing.modul.mainframe.ui.MainFragment;

import de.greenrobot.event.EventBus;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class FanxingManager
{

	/**
	 * 初始化player so文件的存储目录
	 */
	public static void checkPlayerSoFile(Context context)
	{
		File config = new File(context.getFilesDir(), "fxlibrary.properties");
		// Once the marker file exists, nothing is copied again, even if a library file under
		// fx_libs is later removed.
		if (!config.exists())
		{
			String[] names = { "libfdk-aac.so", "librtmp.so", "libffmpeg.so", "libliveplayer.so" };
			InputStream in = null;
			File libDir = new File(context.getFilesDir(), "fx_libs");
			if (!libDir.exists())
			{
				libDir.mkdirs();
			}
			try
			{
				for (int i = 0; i < names.length; i++)
				{
					File libFile = new File(libDir, names[i]);
					// Libraries already present from an earlier, interrupted run are skipped, so a
					// retry copies only the missing ones.
					if (!libFile.exists())
					{
						in = context.getAssets().open("fx_libs/" + names[i]);
						// Each library is written under a ".tmp" name and renamed only after a
						// full copy, so an interrupted copy leaves just the temporary file.
						File tmpFile = new File(libDir, names[i] + ".tmp");
						FileOutputStream fos = new FileOutputStream(tmpFile);
						copyStream(in, fos);
						IoUtils.close((Closeable) in);
						IoUtils.close(fos);
						if (!tmpFile.renameTo(libFile))
						{
							throw new IOException("rename failed: " + names[i]);
						}
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Returning before the properties file is written means the next call retries the
				// missing libraries.
				return;
			}

			Properties properties = new Properties();
			// Stores the folder name relative to the files directory, not an absolute path.
			properties.put("so.library.dir", "fx_libs");
			try
			{
				FileOutputStream bfos = new FileOutputStream(config);
				properties.store(bfos, "");
				IoUtils.close(bfos);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return;
			}
		}
	}

	/**
	 * 手动关闭直播间的方法
	 */
	public static void closeLivingRoom()
	{
		EventBus.getDefault().post(new CloseLivingRoomEvent());
	}

	private static void copyStream(InputStream is, OutputStream os) throws IOException
	{
		copyStream(is, os, 1024);
	}

	private static void copyStream(InputStream is, OutputStream os, int bufferSize) throws IOException
	{
		byte[] buffer = new byte[bufferSize];
		for (;;)
		{
			// read returns -1 only at end of stream, so each chunk, including a short final one,
			// is written with its actual count.
			int count = is.read(buffer);
			if (count == -1)
			{
				break;
			}
			os.write(buffer, 0, count);
		}
		os.flush();
	}

	public static Class getFollowFragment()
	{
		return FollowFragment.class;
	}

	public static Class getMainFragment()
	{
		return MainFragment.class;
	}

	/**
	 * 进入主界面的方法，可指定上下文
	 */
	public static void goMainUi(Context context)
	{
		Intent intent = new Intent(context, FanxingActivity.class);
		// Starting an activity from a non-Activity context such as an Application requires
		// FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity))
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static Fragment newFollowFragment()
	{
		FollowFragment followFragment = new FollowFragment();
		return followFragment;
	}

	public static Fragment newMainFragment()
	{
		MainFragment mainFragment = new MainFragment();
		return mainFragment;
	}

	/**
	 * 设置player的so文件的存储目录
	 */
	public static void setPlayerLibraryDir(Context context, String dir)
	{
		// Writes the same marker file that checkPlayerSoFile checks, so after this call
		// checkPlayerSoFile copies nothing.
		File config = new File(context.getFilesDir(), "fxlibrary.properties");
		Properties properties = new Properties();
		properties.put("so.library.dir", dir);
		try
		{
			FileOutputStream fos = new FileOutputStream(config);
			properties.store(fos, "");
			IoUtils.close(fos);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
	}

	/**
	 * 展示个人中心的方法，可指定上下文
	 */
	public static void showUserInfo(Context context)
	{
		ActivityHelper.startUserInfoActivity(context);
	}
}
