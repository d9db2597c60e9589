// Stand-in for the game's native library cocos2dcpp: a Robolectric shadow of ClashOfHeroes' native
// methods. Each call is printed with its arguments and kept in calls for tests to read, with the thread that
// sent the date; none answers.
package cocos2dcpp;

import com.galdanex.ClashOfHeroes.ClashOfHeroes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(ClashOfHeroes.class)
public class ShadowClashOfHeroes extends ShadowActivity {

	public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

	public static Thread todayDateThread;

	static void call(String call) {
		System.out.println("cocos2dcpp: " + call);
		calls.add(call);
	}

	@Implementation
	protected static void nativebuyPropsSuccessful(int index) {
		call("nativebuyPropsSuccessful(" + index + ")");
	}

	@Implementation
	protected static void nativebuyHeroSuccessful() {
		call("nativebuyHeroSuccessful()");
	}

	@Implementation
	protected static void nativeSetChannel(String channel) {
		call("nativeSetChannel(" + channel + ")");
	}

	@Implementation
	protected static void nativePayChannel(int channel) {
		call("nativePayChannel(" + channel + ")");
	}

	@Implementation
	protected static void nativeIsYesterday(int isYesterday) {
		call("nativeIsYesterday(" + isYesterday + ")");
	}

	@Implementation
	protected static void nativeTodayDate(int year, int month, int day) {
		todayDateThread = Thread.currentThread();
		call("nativeTodayDate(" + year + ", " + month + ", " + day + ")");
	}

	@Implementation
	protected static void nativeIsLine(int isLine) {
		call("nativeIsLine(" + isLine + ")");
	}
}
