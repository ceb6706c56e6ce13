// Stand-in for the ad library: shows a plain placeholder banner instead of an ad, and fetches none.
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdHelper {

	private View banner;

	public View showBanner(FrameLayout container, Activity activity, int mode) {
		TextView banner = new TextView(activity);
		banner.setText("Ad (mode " + mode + ")");
		banner.setTextColor(0xFFFFFFFF);
		banner.setBackgroundColor(0xFF1565C0);
		banner.setPadding(16, 16, 16, 16);
		container.addView(banner);
		return this.banner = banner;
	}

	public void onExit() {
		((ViewGroup) banner.getParent()).removeView(banner);
	}

}
