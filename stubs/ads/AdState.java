// Stand-in for the ad library: tells whether ads are on. This free app shows them.
package ads;

public class AdState {

	public static boolean isActive() {
		return true;
	}

}
