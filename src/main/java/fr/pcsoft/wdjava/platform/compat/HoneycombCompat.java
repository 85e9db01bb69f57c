/*
 * Adds Honeycomb-level behaviour on top of LibraryPathCompat: activities stay open on a touch
 * outside, tasks run on the shared thread pool, views switch between software and hardware layers,
 * and groups get a default LayoutTransition.
 */
package fr.pcsoft.wdjava.platform.compat;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class HoneycombCompat extends LibraryPathCompat {

	@Override
	public final void prepareActivity(Activity activity) {
		activity.setFinishOnTouchOutside(false);
	}

	@Override
	public final <T> void executeTask(AsyncTask task, T... params) {
		// executeOnExecutor with THREAD_POOL_EXECUTOR lets tasks run in parallel instead of going
		// through the base class's plain execute.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);		
	}
	@Override
	public final void setSoftwareLayer(View v) {
		v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}
	@Override
	public final void enableLayoutTransitions(ViewGroup group) {
		// An existing transition is kept rather than replaced.
		if (group.getLayoutTransition()==null) {
			group.setLayoutTransition(new LayoutTransition());
		}
	}
	@Override
	public final void setHardwareLayer(View v) {
		v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}


}
